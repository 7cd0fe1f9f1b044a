/*
 * Decides whether a device id should be auto-connected. getSingleton delegates to a native static
 * method that returns a proxy. Each proxy call passes the stored native handle to the matching
 * native function. The native object is released once, either through an explicit destroy or
 * through finalization.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceManagerAutoConnectFilterIntf {
    public static DeviceManagerAutoConnectFilterIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract boolean shouldAutoConnect(String id);

    @Keep
    private static final class CppProxy extends DeviceManagerAutoConnectFilterIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native boolean native_shouldAutoConnect(long nativeRef, String id);

        /**
         * A zero handle is rejected here, so every live proxy holds a nonzero native reference.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        public static native DeviceManagerAutoConnectFilterIntf getSingleton();

        @Override
        public boolean shouldAutoConnect(String id) {
            return this.native_shouldAutoConnect(this.nativeRef, id);
        }

        /**
         * getAndSet returns the previous flag, so only the first caller frees the native object,
         * even when this method and finalize both run.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
    }
}
