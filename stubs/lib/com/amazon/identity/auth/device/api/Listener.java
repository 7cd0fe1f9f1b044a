package com.amazon.identity.auth.device.api;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * receives the outcome of a call.
 */
public interface Listener<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
