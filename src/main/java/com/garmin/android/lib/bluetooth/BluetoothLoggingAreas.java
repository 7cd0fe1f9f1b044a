/*
 * Holds two log-area name strings, one for device bonding and one for general device logging. It
 * also has a CppProxy that wraps a native handle and frees it at most once through an atomic flag,
 * either on an explicit destroy call or from the finalizer.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BluetoothLoggingAreas {
    @Keep
    public static final String DEVICEBONDING = "log.bluetooth.device.bonding";
    @Keep
    public static final String DEVICEGENERAL = "log.bluetooth.device.general";

    @Keep
    private static final class CppProxy extends BluetoothLoggingAreas {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);

        /**
         * Rejects a zero handle, so nativeRef is always nonzero.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }

}
