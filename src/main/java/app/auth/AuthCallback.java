package app.auth;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import app.listener.AuthErrorListener;

import app.callbacks.ResultCallback;

/**
 * AuthCallback, callback for authentication requests.
 */
public interface AuthCallback extends AuthErrorListener, ResultCallback
{
    /**
     * Redeclared so one implementer handles errors from both parent interfaces through a single
     * method.
     */
    @Override
    void onError(AuthError aError);

    void onResult(Bundle aBundle);

    /**
     * Handle callback for bundle received
     */
    void onBundleReceived(Bundle aBundle);
}
