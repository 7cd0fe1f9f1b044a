/*
 * Static get and set for the current BleDeviceProviderImplIntf, both delegated to native static
 * methods on the nested CppProxy. CppProxy also wraps a non-zero native handle and releases it at
 * most once.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleDeviceProviderIntf {
    public static BleDeviceProviderImplIntf getBleDeviceProviderImpl() {
        return CppProxy.getBleDeviceProviderImpl();
    }

    public static void setBleDeviceProviderImpl(BleDeviceProviderImplIntf impl) {
        CppProxy.setBleDeviceProviderImpl(impl);
    }

    @Keep
    private static final class CppProxy extends BleDeviceProviderIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Rejecting 0 means every proxy holds a non-zero handle to pass to nativeDestroy.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native BleDeviceProviderImplIntf getBleDeviceProviderImpl();

        private native void nativeDestroy(long nativeRef);

        public static native void setBleDeviceProviderImpl(BleDeviceProviderImplIntf impl);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller through, so an explicit destroy followed by
            // finalize, or two racing calls, reach nativeDestroy once.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Covers proxies that were never destroyed explicitly, running the same once-only
            // release when the object is collected.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
