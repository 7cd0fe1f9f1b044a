/*
 * Per-screen view model proxy. create asks native code for an instance, and the UI then reads
 * getViewState and forwards back presses and onGarminConnectPressed. Each proxy owns one native
 * handle, released once through the destroyed flag or the finalizer.
 */
package com.garmin.android.apps.app.gcvm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native watch pairing view model; every call goes through the native object held
 * by the proxy.
 */
@Keep
public abstract class DezlWatchPairingViewModelIntf {
    /**
     * A new native view model for one watch pairing screen.
     */
    public static DezlWatchPairingViewModelIntf create() {
        return CppProxy.create();
    }

    public abstract DezlWatchPairingViewState getViewState();

    public abstract boolean onBackPressed();

    public abstract void onGarminConnectPressed();

    @Keep
    private static final class CppProxy extends DezlWatchPairingViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value, so only the first call, explicit or from the
            // finalizer, frees the native object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public DezlWatchPairingViewState getViewState()
        {
            // Native code supplies a fresh DezlWatchPairingViewState on each call; the proxy keeps
            // none.
            return native_getViewState(this.nativeRef);
        }
        private native DezlWatchPairingViewState native_getViewState(long _nativeRef);

        @Override
        public boolean onBackPressed()
        {
            // The boolean comes straight from native code; the proxy adds no logic.
            return native_onBackPressed(this.nativeRef);
        }
        private native boolean native_onBackPressed(long _nativeRef);

        @Override
        public void onGarminConnectPressed()
        {
            native_onGarminConnectPressed(this.nativeRef);
        }
        private native void native_onGarminConnectPressed(long _nativeRef);

        /**
         * Nothing in Java calls the private constructor, so instances come from this native
         * factory.
         */
        public static native DezlWatchPairingViewModelIntf create();
    }
}
