/*
 * Callback for bond-state changes. The nested CppProxy forwards BondStateChanged with its
 * nativeRef to a native method and releases that handle once, through _djinni_private_destroy or
 * finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BondingObserverIntf {
    public abstract void BondStateChanged(BondState newState);

    @Keep
    private static final class CppProxy extends BondingObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so every forwarded call and the release get a non-zero
            // reference.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_BondStateChanged(long nativeRef, BondState newState);

        @Override
        public void BondStateChanged(BondState newState) {
            native_BondStateChanged(nativeRef, newState);
        }

        public void _djinni_private_destroy() {
            // The first caller wins through getAndSet; later destroy or finalize calls skip
            // nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
