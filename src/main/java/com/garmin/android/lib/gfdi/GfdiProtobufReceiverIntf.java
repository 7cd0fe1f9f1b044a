/*
 * Handles an incoming protobuf payload and returns a response handle. CppProxy forwards calls to a
 * native object identified by a non-zero handle. It releases that native object at most once,
 * either through _djinni_private_destroy or through finalization.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GfdiProtobufReceiverIntf {
    public abstract GfdiProtobufResponseIntf onProtobufMessage(byte[] aData);

    @Keep
    private static final class CppProxy extends GfdiProtobufReceiverIntf {
        /**
         * getAndSet lets only the first of an explicit destroy and finalize call nativeDestroy,
         * even if both run.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native GfdiProtobufResponseIntf native_onProtobufMessage(long nativeRef, byte[] aData);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so every live proxy refers to a native
            // object.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.garmin.android.lib.gfdi.GfdiProtobufReceiverIntf
        public GfdiProtobufResponseIntf onProtobufMessage(byte[] aData) {
            return native_onProtobufMessage(this.nativeRef, aData);
        }
    }
}
