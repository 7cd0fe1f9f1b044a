/*
 * Callback for radio-state changes. The nested CppProxy forwards bleRadioStateChanged with its
 * nativeRef to a native method, so a native object can act as the observer, and it releases its
 * handle at most once.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleRadioObserverIntf {
    public abstract void bleRadioStateChanged(BleRadioState bleRadioState);

    @Keep
    private static final class CppProxy extends BleRadioObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Zero is rejected, so the proxy never carries an empty native handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_bleRadioStateChanged(long nativeRef, BleRadioState bleRadioState);

        public void _djinni_private_destroy() {
            // The flag is set atomically, so repeated or concurrent destroy calls and finalize
            // trigger nativeDestroy only once.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void bleRadioStateChanged(BleRadioState bleRadioState) {
            native_bleRadioStateChanged(nativeRef, bleRadioState);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
