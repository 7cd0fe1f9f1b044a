/*
 * Reports an operation's outcome through one success method and one failure method.
 */
package app.callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Object error);
}
