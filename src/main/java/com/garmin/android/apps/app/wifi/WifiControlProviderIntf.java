/*
 * Exposes a native flag telling whether the app has Wi-Fi under its control. getSingleton returns
 * an instance built by native code, and CppProxy holds a nonzero native handle that each call
 * passes to its native method. The proxy releases the native object through
 * _djinni_private_destroy or at finalization, and an atomic flag makes the two paths together
 * destroy it only once.
 */
package com.garmin.android.apps.app.wifi;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class WifiControlProviderIntf {
    public static WifiControlProviderIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract boolean getIsWifiUnderAppControl();

    @Keep
    private static final class CppProxy extends WifiControlProviderIntf {
        /**
         * Set on the first destroy; getAndSet checks and sets in one step, so concurrent callers
         * cannot both release the handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        public static native WifiControlProviderIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native boolean native_getIsWifiUnderAppControl(long nativeRef);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle so every later native call receives a nonzero reference; no
            // Java code here calls this constructor.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable {
            // Safe to reach after an explicit destroy, because the flag turns the second call into
            // a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean getIsWifiUnderAppControl() {
            return native_getIsWifiUnderAppControl(this.nativeRef);
        }
    }
}
