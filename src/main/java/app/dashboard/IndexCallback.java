package app.dashboard;

/**
 * Reports the position of the item that was tapped.
 */
public interface IndexCallback {
   void onIndexChanged(int aIndex);
}
