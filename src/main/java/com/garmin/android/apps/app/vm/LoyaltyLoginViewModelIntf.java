/*
 * Java entry point to a view model for logging in to a reward program, with its logic in native
 * code. create(endpoint) returns a proxy that holds a native handle, and each method passes that
 * handle, plus any arguments, to a native counterpart. The host registers a
 * LoyaltyLoginViewModelDelegateIntf through setDelegate and reports the login flow through
 * loginStarted, redirectReceived, credentialsReceived, loginFailed and userClosedLogin. It draws
 * the screen from getViewState and getLoginLogoutCommand. The native object is released once, on
 * an explicit destroy or on finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LoyaltyLoginViewModelIntf {

    /**
     * The key-value map goes straight to native code; this class neither reads nor checks its
     * entries.
     */
    public abstract void credentialsReceived(HashMap<String, String> credentials);

    public abstract VMCommandIntf getLoginLogoutCommand();

    public abstract LoyaltyLoginViewState getViewState();

    public abstract void loginFailed();

    public abstract void loginStarted();

    public abstract void redirectReceived();

    /**
     * The delegate object is passed to native code, which calls goBack, startAuthentication and
     * viewStateChanged on it.
     */
    public abstract void setDelegate(LoyaltyLoginViewModelDelegateIntf delegate);

    public abstract void userClosedLogin();

    /**
     * Create a new reward program login view model.
     */
    public static LoyaltyLoginViewModelIntf create(String endpoint)
    {
        // The endpoint string is forwarded unchanged; the native side builds the object and wraps
        // it in a CppProxy.
        return CppProxy.create(endpoint);
    }

    @Keep
    private static final class CppProxy extends LoyaltyLoginViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would mean no native object exists, so construction fails instead of
            // creating a proxy that cannot work.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap makes sure that only the first caller, whether explicit or the
            // finalizer, runs nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // The destroyed flag makes this call harmless after an earlier explicit destroy.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native LoyaltyLoginViewModelIntf create(String endpoint);


        @Override
        public void credentialsReceived(HashMap<String, String> credentials)
        {
            native_credentialsReceived(this.nativeRef, credentials);
        }
        private native void native_credentialsReceived(long _nativeRef, HashMap<String, String> credentials);

        @Override
        public VMCommandIntf getLoginLogoutCommand()
        {
            return native_getLoginLogoutCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLoginLogoutCommand(long _nativeRef);

        @Override
        public LoyaltyLoginViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native LoyaltyLoginViewState native_getViewState(long _nativeRef);

        @Override
        public void loginFailed()
        {
            native_loginFailed(this.nativeRef);
        }
        private native void native_loginFailed(long _nativeRef);

        @Override
        public void loginStarted()
        {
            native_loginStarted(this.nativeRef);
        }
        private native void native_loginStarted(long _nativeRef);

        @Override
        public void redirectReceived()
        {
            native_redirectReceived(this.nativeRef);
        }
        private native void native_redirectReceived(long _nativeRef);

        @Override
        public void setDelegate(LoyaltyLoginViewModelDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, LoyaltyLoginViewModelDelegateIntf delegate);

        @Override
        public void userClosedLogin()
        {
            native_userClosedLogin(this.nativeRef);
        }
        private native void native_userClosedLogin(long _nativeRef);
    }
}
