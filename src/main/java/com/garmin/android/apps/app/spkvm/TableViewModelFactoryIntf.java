package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.TableViewModelIntf;

/**
 * Static entry points that build table view models in native code from the TableIds keys.
 */
@androidx.annotation.Keep
public abstract class TableViewModelFactoryIntf {
    /**
     * @param tableId This is ID for the table
     * @return return View model for given table ID
     */
    public static TableViewModelIntf createTableViewModel(
            @NonNull String tableId) {
        // Forwards the ID to native code unchanged. What it returns for an unknown ID depends on
        // the native side.
        return CppProxy.createTableViewModel(tableId);
    }

    /**
     * @param tableId this is the Device Table ID
     * @return View model for the given device table ID
     */
    public static TableViewModelIntf createDeviceSettingsTableViewModel(
            @NonNull String tableId) {
        // Variant of createTableViewModel for device settings tables.
        return CppProxy.createDeviceSettingsTableViewModel(tableId);
    }

    /**
     * @param tableId this is the Device Table ID
     * @param subTableId this is the Sub Device Table ID
     * @return View model for the given device sub table ID
     */
    public static TableViewModelIntf createDeviceSettingsSubTableViewModel(
            @NonNull String tableId,
            @NonNull String subTableId) {
        // Both IDs go to native code, which together select a sub table of a device settings
        // table.
        return CppProxy.createDeviceSettingsSubTableViewModel(tableId, subTableId);
    }

    /**
     * Native proxy. The factory methods are static natives, so the instance handle exists only for
     * the shared destroy protocol.
     */
    @androidx.annotation.Keep
    private static final class CppProxy extends TableViewModelFactoryIntf
    {
        /**
         * Native handle. It is never zero once the object has been constructed.
         */
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * Rejects a zero handle.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Implemented in native code, and must keep this exact signature for JNI binding.
         */
        public static native TableViewModelIntf createTableViewModel(String tableId);

        public static native TableViewModelIntf createDeviceSettingsTableViewModel(String tableId);

        public static native TableViewModelIntf createDeviceSettingsSubTableViewModel(String tableId, String subTableId);

        /**
         * Frees the native object. It must be called no more than once per handle.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * The atomic flag ensures nativeDestroy runs no more than once.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object if destroy was never called explicitly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
