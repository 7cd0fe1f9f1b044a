/*
 * Java side of a native manager that learns which camera addresses appear and disappear and which
 * access points connect. CppProxy implements each abstract method by passing its native handle
 * with the call to a matching native method. CameraDiscoveryManager sends cameraFound and
 * cameraLost with "host:port" strings. getSingleton returns the instance made by native code.
 */
package com.garmin.android.lib.camera;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CameraIpAddressManagerIntf {
    public abstract void cameraFound(String address);

    public abstract void cameraLost(String address);

    public abstract void AccessPointConnected(String serialNumber);

    public abstract void AccessPointDisconnected(String serialNumber);

    /**
     * Returns the native-made instance; the private CppProxy constructor means Java code cannot
     * create one.
     */
    public static CameraIpAddressManagerIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends CameraIpAddressManagerIntf {
        /**
         * Makes nativeDestroy run at most once across explicit destruction and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native CameraIpAddressManagerIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native void native_AccessPointConnected(long nativeRef, String serialNumber);

        private native void native_AccessPointDisconnected(long nativeRef, String serialNumber);

        private native void native_cameraFound(long nativeRef, String address);

        private native void native_cameraLost(long nativeRef, String address);

        /**
         * Rejects a zero handle, so every native call gets a non-zero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void cameraFound(String address) {
            native_cameraFound(this.nativeRef, address);
        }

        public void cameraLost(String address) {
            native_cameraLost(this.nativeRef, address);
        }

        public void AccessPointConnected(String serialNumber) {
            native_AccessPointConnected(this.nativeRef, serialNumber);
        }

        public void AccessPointDisconnected(String serialNumber) {
            native_AccessPointDisconnected(this.nativeRef, serialNumber);
        }

        /**
         * Only the first call frees the native object; later calls do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native object during garbage collection if it was not destroyed already.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
