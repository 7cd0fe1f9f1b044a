/*
 * A single-method callback, so a lambda can implement it.
 */
package app.listener;

import com.amazon.identity.auth.device.AuthError;

/**
 * Receives the error of a failed authentication request.
 */
public interface AuthErrorListener {
    void onError(AuthError aError);
}
