package app.dashboard;

/**
 * Receives the newly selected index.
 */
public interface IndexCallback {
    void onIndexChanged(int aIndex);
}
