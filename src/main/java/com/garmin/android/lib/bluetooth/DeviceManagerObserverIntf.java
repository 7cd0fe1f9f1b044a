/*
 * Receives connection lifecycle events for a device (connecting, connected, disconnecting,
 * disconnected), each with a status. The nested proxy lets a native object stand behind this
 * observer. It keeps a nonzero native handle, forwards each event with that handle to the matching
 * native method, and frees the native side once, through an explicit destroy or finalization.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceManagerObserverIntf {
    public abstract void deviceConnecting(DeviceIntf device, BtStatus status);

    public abstract void deviceConnected(DeviceIntf device, BtStatus status);

    public abstract void deviceDisconnecting(DeviceIntf device, BtStatus status);

    public abstract void deviceDisconnected(DeviceIntf device, BtStatus status);

    @Keep
    private static final class CppProxy extends DeviceManagerObserverIntf {
        /**
         * Handle into native memory. It is checked to be nonzero in the constructor and passed as
         * the first argument of every native call.
         */
        private final long nativeRef;
        /**
         * Set to true on the first release, so nativeDestroy is never called twice for the same
         * handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native void native_deviceConnecting(long nativeRef, DeviceIntf device, BtStatus status);

        private native void native_deviceConnected(long nativeRef, DeviceIntf device, BtStatus status);

        private native void native_deviceDisconnecting(long nativeRef, DeviceIntf device, BtStatus status);

        private native void native_deviceDisconnected(long nativeRef, DeviceIntf device, BtStatus status);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public void deviceConnecting(DeviceIntf device, BtStatus status) {
            this.native_deviceConnecting(this.nativeRef, device, status);
        }

        @Override
        public void deviceConnected(DeviceIntf device, BtStatus status) {
            this.native_deviceConnected(this.nativeRef, device, status);
        }

        @Override
        public void deviceDisconnecting(DeviceIntf device, BtStatus status) {
            this.native_deviceDisconnecting(this.nativeRef, device, status);
        }

        @Override
        public void deviceDisconnected(DeviceIntf device, BtStatus status) {
            this.native_deviceDisconnected(this.nativeRef, device, status);
        }

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Fallback release for a proxy that is garbage-collected without an explicit destroy. The
         * flag turns a second attempt into a no-op.
         */
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
    }
}
