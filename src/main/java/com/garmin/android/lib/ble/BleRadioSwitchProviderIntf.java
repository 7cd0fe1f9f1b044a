/*
 * Static access to the current BleRadioSwitchIntf, with both get and set handed to native static
 * methods on the nested CppProxy. That proxy wraps a native handle, refuses zero, and releases the
 * handle at most once through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleRadioSwitchProviderIntf {
    public static BleRadioSwitchIntf getBleRadioSwitch() {
        return CppProxy.getBleRadioSwitch();
    }

    public static void setBleRadioSwitch(BleRadioSwitchIntf bleRadioSwitch) {
        CppProxy.setBleRadioSwitch(bleRadioSwitch);
    }

    @Keep
    private static final class CppProxy extends BleRadioSwitchProviderIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Refusing zero keeps nativeDestroy from ever receiving an empty handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native BleRadioSwitchIntf getBleRadioSwitch();

        private native void nativeDestroy(long nativeRef);

        public static native void setBleRadioSwitch(BleRadioSwitchIntf bleRadioSwitch);

        public void _djinni_private_destroy() {
            // The atomic flag lets only the first destroy or finalize reach nativeDestroy.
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
