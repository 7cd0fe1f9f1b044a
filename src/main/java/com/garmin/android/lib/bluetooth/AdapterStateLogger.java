/*
 * Logs whether a Bluetooth adapter is enabled and discovering, prefixing each line with a source
 * string from the caller. If the adapter given at construction is null, an error is logged
 * instead. The companion object holds no state.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;

import com.garmin.android.lib.base.system.AppLogger;

import kotlin.Unit;

public final class AdapterStateLogger {
    private final BluetoothAdapter adapter;
    private static final String TAG = AdapterStateLogger.class.getSimpleName();
    public static final AdapterStateLogger.AdapterStateLoggerCompanion companion = new AdapterStateLoggerCompanion();

    public AdapterStateLogger(BluetoothAdapter aAdapter) {
        this.adapter = aAdapter;
    }

    public final void logAdapterState(String aSource) {
        BluetoothAdapter currentAdapter = this.adapter;
        // logged stays null only when the adapter is null, so the error branch below runs exactly
        // in that case and never after a debug line.
        Unit logged;
        if (currentAdapter != null) {
            boolean enabled = currentAdapter.isEnabled();
            boolean discovering = BluetoothExtensionsKt.isDiscoveringSafe(currentAdapter);
            String message = aSource + " - isEnabled:" + enabled + " isDiscovering:" + discovering;
            AppLogger.debug(TAG, message);
            logged = Unit.INSTANCE;
        } else {
            logged = null;
        }

        if (logged == null) {
            AppLogger.error(TAG, aSource + " - BluetoothAdapter is null");
        }

    }

    public static final class AdapterStateLoggerCompanion {
        private AdapterStateLoggerCompanion() {
        }
    }
}
