/*
 * Receives a scan outcome: either the set of found scanner devices or a bare failure signal. The
 * nested proxy forwards both callbacks to native code using a stored nonzero handle. It releases
 * that handle at most once, through an explicit destroy or finalization.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceScannerObserverIntf {
    public abstract void deviceScanSucceeded(HashSet<ScannerDeviceIntf> devices);

    public abstract void deviceScanFailed();

    @Keep
    private static final class CppProxy extends DeviceScannerObserverIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native void native_deviceScanSucceeded(long nativeRef, HashSet<ScannerDeviceIntf> devices);

        private native void native_deviceScanFailed(long nativeRef);

        /**
         * A zero handle is refused with an exception, so later native calls never receive it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public void deviceScanSucceeded(HashSet<ScannerDeviceIntf> devices) {
            this.native_deviceScanSucceeded(this.nativeRef, devices);
        }

        @Override
        public void deviceScanFailed() {
            this.native_deviceScanFailed(this.nativeRef);
        }

        /**
         * The atomic flag prevents a double release when this method and finalize both run.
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
