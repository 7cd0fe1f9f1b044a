package app.dashboard;

/**
 * Reports the position of the item that was tapped.
 * Receives the newly selected index.
 */
public interface IndexCallback {
    void onIndexChanged(int aIndex);
}
