/*
 * Callbacks for devices found during a scan, with their scan record and RSSI, and for scan-state
 * changes. The nested CppProxy implements both by passing its nativeRef and the arguments to
 * matching native methods, so a native object can serve as the observer. Its handle is released
 * once, through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleDeviceScannerObserverIntf {
    public abstract void onDeviceFound(BleDeviceIntf bleDevice, BleScanRecordIntf scanRecord, int rssi);

    public abstract void bleScanStateChanged(BleScanState scanState);

    @Keep
    private static final class CppProxy extends BleDeviceScannerObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so every forwarded call carries a non-zero
            // nativeRef.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_bleScanStateChanged(long nativeRef, BleScanState scanState);

        private native void native_onDeviceFound(long nativeRef, BleDeviceIntf bleDevice, BleScanRecordIntf scanRecord, int rssi);

        public void _djinni_private_destroy() {
            // The atomic flag makes the release happen once, even if destroy and finalize both
            // run.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void bleScanStateChanged(BleScanState scanState) {
            native_bleScanStateChanged(nativeRef, scanState);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onDeviceFound(BleDeviceIntf bleDevice, BleScanRecordIntf scanRecord, int rssi) {
            native_onDeviceFound(nativeRef, bleDevice, scanRecord, rssi);
        }
    }
}
