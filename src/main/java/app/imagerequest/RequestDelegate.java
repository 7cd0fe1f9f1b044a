package app.imagerequest;

/**
 * Lifecycle observer for one request. complete() does nothing unless overridden.
 */
public interface RequestDelegate extends androidx.lifecycle.e_2 {
    default void complete() {
    }

    void dispose();

    void start();
}
