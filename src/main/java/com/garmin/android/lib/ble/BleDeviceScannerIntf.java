/*
 * Abstract scanner that starts scans with a find-all flag, an AndroidScanMode and service UUIDs,
 * stops them, reports scan state and manages observers.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class BleDeviceScannerIntf {
    public abstract void startScan(boolean findAll, AndroidScanMode aScanMode, ArrayList<String> serviceUuids);

    public abstract void stopScan();

    public abstract BleScanState getScanState();

    public abstract boolean isScanning();

    public abstract void addObserver(BleDeviceScannerObserverIntf observer);

    public abstract void removeObserver(BleDeviceScannerObserverIntf observer);
}
