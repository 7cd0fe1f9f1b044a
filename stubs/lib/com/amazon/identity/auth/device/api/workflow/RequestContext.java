package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * the screen a sign-in runs from and the listeners that hear its outcome.
 */
public final class RequestContext {
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext() {
    }

    public static RequestContext create(Context context) {
        // The context is ignored, whereas Login with Amazon keeps it to run the sign-in from that
        // screen.
        return new RequestContext();
    }

    public void registerListener(AuthorizeListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AuthorizeListener listener) {
        listeners.remove(listener);
    }

    /** Used by the stand-in's AuthorizationManager: tells every listener of the error. */
    public void deliverError(AuthError error) {
        for (AuthorizeListener listener : new ArrayList<>(listeners)) {
            listener.onError(error);
        }
    }

    /** The stand-in delivers outcomes at once, so nothing waits for the screen to resume. */
    public void onResume() {
    }
}
