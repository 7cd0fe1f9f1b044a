/*
 * Exposes a BLE device scanner held by native code. The static setDeviceScanner and
 * getDeviceScanner calls pass straight through to native methods of CppProxy, which also wraps a
 * native handle that it frees at most once.
 */
package com.garmin.android.lib.blecam.device;

import androidx.annotation.Keep;

import com.garmin.android.lib.ble.BleDeviceScannerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceScannerProviderIntf {

    @Keep
    private static final class CppProxy extends DeviceScannerProviderIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        public static native BleDeviceScannerIntf getDeviceScanner();

        public static native void setDeviceScanner(BleDeviceScannerIntf bleDeviceScannerIntf);

        private native void nativeDestroy(long nativeRef);

        /**
         * A zero handle is rejected at construction, so nativeRef is nonzero for the proxy's whole
         * life.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet flips the flag atomically, so only the first caller reaches nativeDestroy,
         * whether that is an explicit call or the finalizer.
         */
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

    public static void setDeviceScanner(BleDeviceScannerIntf deviceScanner) {
        CppProxy.setDeviceScanner(deviceScanner);
    }

    public static BleDeviceScannerIntf getDeviceScanner() {
        return CppProxy.getDeviceScanner();
    }
}
