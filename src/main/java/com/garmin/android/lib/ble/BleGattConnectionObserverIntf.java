/*
 * Single callback for connection-state changes, carrying a Status and the new State. The nested
 * CppProxy forwards it with its nativeRef to a native method and releases that handle at most
 * once, through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleGattConnectionObserverIntf {
    public abstract void connectionStateChanged(Status status, State newState);

    @Keep
    private static final class CppProxy extends BleGattConnectionObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused up front.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_connectionStateChanged(long nativeRef, Status status, State newState);

        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                // getAndSet returns the old flag, so only the first of destroy and finalize calls
                // nativeDestroy.
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void connectionStateChanged(Status status, State newState) {
            native_connectionStateChanged(nativeRef, status, newState);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
