/*
 * Sends one GFDI byte frame. GfdiOutputStream.flush calls sendMessage with the still-encoded
 * frame. CppProxy forwards it to a native object identified by a non-zero handle. It frees that
 * object once, through an explicit destroy or finalization.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GfdiSendIntf {
    public abstract void sendMessage(byte[] aData);

    @Keep
    private static final class CppProxy extends GfdiSendIntf {
        /**
         * The first destroy call sets the flag, so nativeDestroy runs only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_sendMessage(long nativeRef, byte[] aData);

        private CppProxy(long nativeRef) {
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

        @Override // com.garmin.android.lib.gfdi.GfdiSendIntf
        public void sendMessage(byte[] aData) {
            native_sendMessage(this.nativeRef, aData);
        }
    }
}
