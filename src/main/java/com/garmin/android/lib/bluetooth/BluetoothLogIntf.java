/*
 * Logging sink with one method per severity, debug through error.
 */
package com.garmin.android.lib.bluetooth;

public interface BluetoothLogIntf {
    void logDebug(String message);

    void logInfo(String message);

    void logWarning(String message);

    void logError(String message);
}
