/*
 * Static get and set of the current BleRadioIntf, each delegated to a native static method on the
 * nested CppProxy. The proxy itself wraps a non-zero native handle that is released at most once,
 * through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleRadioProviderIntf {
    public static BleRadioIntf getBleRadio() {
        return CppProxy.getBleRadio();
    }

    public static void setBleRadio(BleRadioIntf bleRadio) {
        CppProxy.setBleRadio(bleRadio);
    }

    @Keep
    private static final class CppProxy extends BleRadioProviderIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle fails construction.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native BleRadioIntf getBleRadio();

        private native void nativeDestroy(long nativeRef);

        public static native void setBleRadio(BleRadioIntf bleRadio);

        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs the same guarded release when a proxy that was never destroyed is collected,
            // then lets Object.finalize run.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
