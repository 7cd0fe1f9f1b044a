/*
 * Gives Java access to a native view model. getSingleton asks native code for the instance, and
 * every getViewState call on it is forwarded with the proxy's native handle and the device name.
 * The handle is released at most once, by an explicit _djinni_private_destroy or later by
 * finalize.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GetSmartphoneLinkViewModelIntf {
    public static GetSmartphoneLinkViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    public abstract GetSmartphoneLinkViewState getViewState(String deviceName);

    @Keep
    private static final class CppProxy extends GetSmartphoneLinkViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so only the first caller sees false and runs
            // nativeDestroy. A later finalize or a concurrent call skips it.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native GetSmartphoneLinkViewModelIntf getSingleton();

        @Override
        public GetSmartphoneLinkViewState getViewState(String deviceName)
        {
            return native_getViewState(this.nativeRef, deviceName);
        }
        private native GetSmartphoneLinkViewState native_getViewState(long nativeRef, String deviceName);

        private native void nativeDestroy(long nativeRef);
    }
}
