/*
 * Receives the outcome of a read strategy: a list of byte chunks on success, or a streams error on
 * failure. The nested proxy lets a native client receive these calls by forwarding each one with
 * its stored native handle. It frees that handle once, through an explicit destroy or
 * finalization.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ReadStrategyClientIntf {
    /**
     * data is a list of byte arrays, so one completed read can deliver several separate chunks.
     */
    public abstract void readCompleted(ArrayList<byte[]> data);

    public abstract void readFailed(com.garmin.android.lib.streams.Error error);

    @Keep
    private static final class CppProxy extends ReadStrategyClientIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native void native_readCompleted(long nativeRef, ArrayList<byte[]> data);

        private native void native_readFailed(long nativeRef, com.garmin.android.lib.streams.Error error);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public void readCompleted(ArrayList<byte[]> data) {
            this.native_readCompleted(this.nativeRef, data);
        }

        @Override
        public void readFailed(com.garmin.android.lib.streams.Error error) {
            this.native_readFailed(this.nativeRef, error);
        }

        /**
         * getAndSet returns the old value, so only the first caller reaches nativeDestroy.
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
