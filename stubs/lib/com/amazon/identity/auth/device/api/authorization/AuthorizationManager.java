package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * it never signs in: a sign-in request ends in an error for the listeners of its context, and a
 * sign-out succeeds at once, since nobody is signed in.
 */
public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    public static void authorize(AuthorizeRequest request) {
        // Fails at once, unlike Login with Amazon, which first shows the user a sign-in page.
        request.getRequestContext().deliverError(new AuthError("Login with Amazon is not available"));
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        listener.onSuccess(null);
    }
}
