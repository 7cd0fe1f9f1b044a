/*
 * Gives Java access to a native store of troubleshooter-supported devices: a list can be saved,
 * read back in full, or filtered by part number. The abstract class declares these three calls,
 * and a private proxy forwards each through JNI with the native handle it was built with.
 * getSingleton returns the instance native code supplies. The proxy frees its native object at
 * most once, either on an explicit destroy or at finalization, guarded by an atomic flag.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides information about devices supported by the troubleshooter.
 */
@Keep
public abstract class TroubleshooterDeviceProviderIntf {
    @NonNull
    public abstract ArrayList<TroubleshooterDevice> getSupportedDevices();

    public abstract void setSupportedDevices(@NonNull ArrayList<TroubleshooterDevice> supportedDevices);

    /**
     * Annotated nullable, unlike getSupportedDevices, so callers must handle a null result as well
     * as an empty list.
     */
    @Nullable
    public abstract ArrayList<TroubleshooterDevice> getDevicesWithPartNumber(@NonNull String partNumber);

    @NonNull
    public static TroubleshooterDeviceProviderIntf getSingleton() {
        return TroubleshooterDeviceProviderIntf.CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends TroubleshooterDeviceProviderIntf {
        /**
         * Native object handle, fixed at construction and sent with every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is refused with a RuntimeException so the proxy always points at a native
         * object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @NonNull
        @Override
        public ArrayList<TroubleshooterDevice> getSupportedDevices() {
            return this.native_getSupportedDevices(this.nativeRef);
        }

        @Override
        public void setSupportedDevices(@NonNull ArrayList<TroubleshooterDevice> supportedDevices) {
            this.native_setSupportedDevices(this.nativeRef, supportedDevices);
        }

        @Nullable
        @Override
        public ArrayList<TroubleshooterDevice> getDevicesWithPartNumber(@NonNull String partNumber) {
            return this.native_getDevicesWithPartNumber(this.nativeRef, partNumber);
        }

        private native void nativeDestroy(long nativeRef);

        private native ArrayList<TroubleshooterDevice> native_getSupportedDevices(long nativeRef);

        private native void native_setSupportedDevices(long nativeRef, ArrayList<TroubleshooterDevice> supportedDevices);

        private native ArrayList<TroubleshooterDevice> native_getDevicesWithPartNumber(long nativeRef, String partNumber);

        @NonNull
        public static native TroubleshooterDeviceProviderIntf getSingleton();

        /**
         * Ensures a proxy that was never destroyed explicitly still releases its native object
         * before the superclass finalizer runs.
         */
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * getAndSet(true) lets only the first caller see false and call nativeDestroy; later calls
         * do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }
    }
}
