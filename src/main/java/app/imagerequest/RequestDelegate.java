/*
 * Lifecycle observer that a request starts and disposes; its complete hook does nothing by
 * default.
 */
package app.imagerequest;

public interface RequestDelegate extends androidx.lifecycle.DefaultLifecycleObserver {
    default void complete() {
    }

    void dispose();

    void start();
}
