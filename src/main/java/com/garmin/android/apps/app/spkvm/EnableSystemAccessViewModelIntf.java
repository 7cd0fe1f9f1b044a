/*
 * Two static factories each ask native code for a ready-built EnableSystemAccessViewState, so
 * callers never hold an instance: the static methods forward straight to CppProxy's static
 * natives. CppProxy wraps a native handle and releases it at most once, either through
 * _djinni_private_destroy or when the garbage collector finalizes it.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class EnableSystemAccessViewModelIntf {
    public static EnableSystemAccessViewState createLocationServicesViewState()
    {
        return CppProxy.createLocationServicesViewState();
    }

    public static EnableSystemAccessViewState createOnboardingViewState(String pageTitle)
    {
        return CppProxy.createOnboardingViewState(pageTitle);
    }

    @Keep
    private static final class CppProxy extends EnableSystemAccessViewModelIntf
    {
        /**
         * Handle to the native object. The constructor rejects zero, so a live proxy always holds
         * a nonzero value here.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native EnableSystemAccessViewState createLocationServicesViewState();
        public static native EnableSystemAccessViewState createOnboardingViewState(String pageTitle);

        private native void nativeDestroy(long nativeRef);
    }
}
