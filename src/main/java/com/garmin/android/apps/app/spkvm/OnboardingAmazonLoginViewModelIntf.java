/*
 * Java access to a native login view model: getSingleton fetches the proxy, and each instance
 * method forwards to its native_ counterpart with the proxy's handle. Button presses and the
 * finished login come in through loginButtonPressed, skipButtonPressed and loginComplete. The
 * screen reads an AmazonLoginViewState, and an OnboardingAmazonLoginDelegateIntf is registered
 * with setDelegate and detached with removeDelegate.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class OnboardingAmazonLoginViewModelIntf {
    public static OnboardingAmazonLoginViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    public abstract AmazonLoginViewState getViewState();

    public abstract void loginButtonPressed();

    public abstract void skipButtonPressed();

    /**
     * Both strings, the authorization code and the unit, are forwarded to native code unchanged
     * and in this order. This class neither checks nor stores them.
     */
    public abstract void loginComplete(String authorizationCode, String unit);

    public abstract void setDelegate(OnboardingAmazonLoginDelegateIntf delegate);

    /**
     * Takes no argument and forwards only the handle.
     */
    public abstract void removeDelegate();

    @Keep
    private static final class CppProxy extends OnboardingAmazonLoginViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so construction fails fast instead of producing a proxy whose calls
            // would pass a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet makes the release one-shot, so an explicit destroy and finalize never free
            // the native object twice.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native OnboardingAmazonLoginViewModelIntf getSingleton();

        @Override
        public AmazonLoginViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native AmazonLoginViewState native_getViewState(long nativeRef);

        @Override
        public void loginButtonPressed()
        {
            native_loginButtonPressed(this.nativeRef);
        }
        private native void native_loginButtonPressed(long nativeRef);

        @Override
        public void skipButtonPressed()
        {
            native_skipButtonPressed(this.nativeRef);
        }
        private native void native_skipButtonPressed(long nativeRef);

        @Override
        public void loginComplete(String authorizationCode, String unit)
        {
            native_loginComplete(this.nativeRef, authorizationCode, unit);
        }
        private native void native_loginComplete(long nativeRef, String authorizationCode, String unit);

        @Override
        public void setDelegate(OnboardingAmazonLoginDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long nativeRef, OnboardingAmazonLoginDelegateIntf delegate);

        @Override
        public void removeDelegate()
        {
            native_removeDelegate(this.nativeRef);
        }
        private native void native_removeDelegate(long nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
