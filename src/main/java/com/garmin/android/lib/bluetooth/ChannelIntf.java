/*
 * Describes a byte channel whose reads and writes finish asynchronously through a
 * ChannelClientIntf callback. It is wired to async input and output streams with the two setters
 * and closed with close. createChannel asks native code for a channel built around a
 * ReadStrategyIntf, and CppProxy forwards every call, each carrying its nativeRef, to that native
 * object.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import com.garmin.android.lib.streams.AsyncInputStreamIntf;
import com.garmin.android.lib.streams.AsyncOutputStreamIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ChannelIntf {

    @Keep
    private static final class CppProxy extends ChannelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        public static native ChannelIntf createChannel(ReadStrategyIntf readStrategyIntf);

        private native void nativeDestroy(long nativeRef);

        private native void native_close(long nativeRef);

        private native void native_read(long nativeRef, ChannelClientIntf channelClientIntf);

        private native void native_setInputStream(long nativeRef, AsyncInputStreamIntf asyncInputStreamIntf);

        private native void native_setOutputStream(long nativeRef, AsyncOutputStreamIntf asyncOutputStreamIntf);

        private native void native_write(long nativeRef, byte[] data, ChannelClientIntf channelClientIntf);

        /**
         * A zero handle throws, so no proxy exists without a nonzero native handle behind it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * close and this destroy are separate. close forwards a channel close, while only this
         * method frees the native object, once, guarded by the atomic flag.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelIntf
        public void setInputStream(AsyncInputStreamIntf aInputStream) {
            native_setInputStream(this.nativeRef, aInputStream);
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelIntf
        public void setOutputStream(AsyncOutputStreamIntf aOutputStream) {
            native_setOutputStream(this.nativeRef, aOutputStream);
        }

        /**
         * Each read and write call takes its own ChannelClientIntf to receive the result.
         */
        @Override // com.garmin.android.lib.bluetooth.ChannelIntf
        public void read(ChannelClientIntf aCallback) {
            native_read(this.nativeRef, aCallback);
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelIntf
        public void write(byte[] aData, ChannelClientIntf aCallback) {
            native_write(this.nativeRef, aData, aCallback);
        }

        @Override // com.garmin.android.lib.bluetooth.ChannelIntf
        public void close() {
            native_close(this.nativeRef);
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            // The finalizer frees the native object only if destroy was not already called.
            _djinni_private_destroy();
            super.finalize();
        }
    }

    public abstract void close();

    public abstract void read(ChannelClientIntf aCallback);

    public abstract void setInputStream(AsyncInputStreamIntf aInputStream);

    public abstract void setOutputStream(AsyncOutputStreamIntf aOutputStream);

    public abstract void write(byte[] aData, ChannelClientIntf aCallback);

    /**
     * Public entry for making a channel; the returned object comes from native code.
     */
    public static ChannelIntf createChannel(ReadStrategyIntf aReadStrategy) {
        return CppProxy.createChannel(aReadStrategy);
    }
}
