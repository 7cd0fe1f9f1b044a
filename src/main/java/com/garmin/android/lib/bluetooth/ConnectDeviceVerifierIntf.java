/*
 * Answers per-device questions by device id: its device type and protocol, whether it may connect
 * for a given app id, and whether the current app should talk to it over a given protocol.
 * getSingleton returns an instance from native code. CppProxy forwards each question, with its
 * nativeRef, to the native object and returns the native answer unchanged.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ConnectDeviceVerifierIntf {
    public abstract ConnectDeviceType getConnectDeviceType(String deviceId);

    public abstract String getDeviceProtocol(String deviceId);

    public abstract boolean isDeviceAllowedToConnectForCurrentApp(String deviceId, String currentAppId);

    public abstract boolean shouldCurrentAppCommunicateWithDevice(String deviceId, String protocol);

    @Keep
    private static final class CppProxy extends ConnectDeviceVerifierIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        public static native ConnectDeviceVerifierIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native ConnectDeviceType native_getConnectDeviceType(long nativeRef, String deviceId);

        private native String native_getDeviceProtocol(long nativeRef, String deviceId);

        private native boolean native_isDeviceAllowedToConnectForCurrentApp(long nativeRef, String deviceId, String currentAppId);

        private native boolean native_shouldCurrentAppCommunicateWithDevice(long nativeRef, String deviceId, String protocol);

        /**
         * Zero handles are refused, so every forwarded call uses a nonzero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic getAndSet makes native cleanup happen once, even if destroy is called
         * explicitly and again by the finalizer.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf
        public ConnectDeviceType getConnectDeviceType(String deviceID) {
            return native_getConnectDeviceType(this.nativeRef, deviceID);
        }

        /**
         * The second argument, named applicationNamespacePath here, fills the abstract method's
         * protocol parameter and is forwarded unchanged.
         */
        @Override // com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf
        public boolean shouldCurrentAppCommunicateWithDevice(String deviceID, String applicationNamespacePath) {
            return native_shouldCurrentAppCommunicateWithDevice(this.nativeRef, deviceID, applicationNamespacePath);
        }

        @Override // com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf
        public boolean isDeviceAllowedToConnectForCurrentApp(String deviceID, String currentAppId) {
            return native_isDeviceAllowedToConnectForCurrentApp(this.nativeRef, deviceID, currentAppId);
        }

        @Override // com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf
        public String getDeviceProtocol(String deviceID) {
            return native_getDeviceProtocol(this.nativeRef, deviceID);
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }

    /**
     * Static entry for the shared verifier; each call goes to native code for the instance.
     */
    public static ConnectDeviceVerifierIntf getSingleton() {
        return CppProxy.getSingleton();
    }
}
