/*
 * Signs the user out of the Amazon authorization SDK and receives the outcome itself: signOut
 * passes the stored Application and this object as the Listener. The SDK later calls onSuccess or
 * onError, which cast the untyped result and forward it to the typed handlers. A failure is only
 * logged, and a success does nothing.
 */
package app.external;

import android.app.Application;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.garmin.android.lib.base.system.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonSignOutHandler implements Listener {
    public static final Companion Companion = new Companion(null);

    private final Application application;
    public static final int $stable = 8;

    public AmazonSignOutHandler(Application aApplication) {
        Intrinsics.checkNotNullParameter(aApplication, "aApplication");
        this.application = aApplication;
    }

    @Override // com.amazon.identity.auth.device.api.Listener
    public void onError(Object obj) {
        // The cast expects the SDK to report errors as AuthError; any other object type would
        // throw ClassCastException here.
        onSignOutFailed((AuthError) obj);
    }

    @Override // com.amazon.identity.auth.device.api.Listener
    public void onSuccess(Object obj) {
        onSignOutSuccess((Void) obj);
    }

    public void onSignOutFailed(AuthError aAuthError) {
        Intrinsics.checkNotNullParameter(aAuthError, "aAuthError");
        AppLogger.error("AmazonAuthorizationLoginManager", "Signing out of Amazon failed: " + aAuthError);
    }

    public void onSignOutSuccess(Void result) {
    }

    public final void signOut() {
        AuthorizationManager.signOut(this.application, this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
