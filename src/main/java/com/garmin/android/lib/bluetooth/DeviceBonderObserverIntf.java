/*
 * Receives the outcome of a bonding session: a device bonded, a device failed with a BondError, a
 * legacy device was found with its name, or the session ended. CppProxy lets a native observer
 * receive these calls by forwarding each with its nativeRef, and it frees the native object at
 * most once.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceBonderObserverIntf {

    @Keep
    private static final class CppProxy extends DeviceBonderObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);

        private native void native_deviceBondFailed(long nativeRef, String deviceId, BondError bondError);

        private native void native_deviceBondSessionEnded(long nativeRef);

        private native void native_deviceBonded(long nativeRef, String deviceId);

        private native void native_legacyDeviceDiscovered(long nativeRef, String deviceId, String deviceName);

        /**
         * A zero handle throws, which keeps nativeRef nonzero for every forwarded call.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet on the flag means an explicit destroy and the later finalizer never both free
         * the native object.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * The error is handed to native code as the BondError enum value, alongside the device id.
         */
        @Override // com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf
        public void deviceBondFailed(String deviceId, BondError error) {
            native_deviceBondFailed(this.nativeRef, deviceId, error);
        }

        @Override // com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf
        public void deviceBonded(String deviceId) {
            native_deviceBonded(this.nativeRef, deviceId);
        }

        @Override // com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf
        public void deviceBondSessionEnded() {
            native_deviceBondSessionEnded(this.nativeRef);
        }

        @Override // com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf
        public void legacyDeviceDiscovered(String deviceId, String name) {
            native_legacyDeviceDiscovered(this.nativeRef, deviceId, name);
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }

    /**
     * Java-side observers override these four methods; the proxy above shows the native-backed
     * form.
     */
    public abstract void deviceBondFailed(String deviceId, BondError failureType);

    public abstract void deviceBonded(String deviceId);

    public abstract void deviceBondSessionEnded();

    public abstract void legacyDeviceDiscovered(String deviceId, String deviceName);
}
