/*
 * Abstract scanner contract: it starts and stops scanning and manages the observers that receive
 * scan results.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public abstract class DeviceScannerIntf {
    public abstract void startScan();

    public abstract void stopScan();

    public abstract void registerObserver(DeviceScannerObserverIntf observer);

    public abstract void unregisterObserver(DeviceScannerObserverIntf observer);
}
