/*
 * Callback interface a channel uses to finish asynchronous reads and writes. readComplete delivers
 * a list of byte-array packets, writeComplete signals a finished write, and error carries a read
 * or write failure. CppProxy lets a native client receive these calls by forwarding each one with
 * its handle.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ChannelClientIntf {

    @Keep
    private static final class CppProxy extends ChannelClientIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);

        private native void native_error(long nativeRef, BluetoothError bluetoothError);

        private native void native_readComplete(long nativeRef, ArrayList<byte[]> dataPackets);

        private native void native_writeComplete(long nativeRef);

        /**
         * A zero handle is refused, so every forwarded call carries a nonzero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic flag lets only the first of an explicit call and the finalizer free the
         * native object.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * The packet list is passed to native code as it is; one read can deliver several packets.
         */
        @Override // com.garmin.android.lib.bluetooth.ChannelClientIntf
        public void readComplete(ArrayList<byte[]> aDataPackets) {
            native_readComplete(this.nativeRef, aDataPackets);
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelClientIntf
        public void error(BluetoothError aError) {
            native_error(this.nativeRef, aError);
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelClientIntf
        public void writeComplete() {
            native_writeComplete(this.nativeRef);
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }

    public abstract void error(BluetoothError aError);

    public abstract void readComplete(ArrayList<byte[]> aDataPackets);

    public abstract void writeComplete();
}
