/*
 * Abstract read strategy. It is configured with an async input stream and a
 * ReadStrategyClientIntf, whose callbacks carry completed data or an error, and it is driven by
 * read(). DeviceIntf.openChannel takes one per channel. The nested proxy forwards all three calls
 * to native code with its handle and releases that handle once.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import com.garmin.android.lib.streams.AsyncInputStreamIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ReadStrategyIntf {
    public abstract void setInputStream(AsyncInputStreamIntf inputStream);

    public abstract void setClient(ReadStrategyClientIntf client);

    public abstract void read();

    @Keep
    private static final class CppProxy extends ReadStrategyIntf {
        /**
         * Native handle, fixed and nonzero from construction. Both setters and read() pass it so
         * the native object receives the call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native void native_setInputStream(long nativeRef, AsyncInputStreamIntf inputStream);

        private native void native_setClient(long nativeRef, ReadStrategyClientIntf client);

        private native void native_read(long nativeRef);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public void setInputStream(AsyncInputStreamIntf inputStream) {
            this.native_setInputStream(this.nativeRef, inputStream);
        }

        @Override
        public void setClient(ReadStrategyClientIntf client) {
            this.native_setClient(this.nativeRef, client);
        }

        @Override
        public void read() {
            this.native_read(this.nativeRef);
        }

        /**
         * Release is idempotent: the first call frees the native object, and later calls,
         * including the one from finalize, do nothing.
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
