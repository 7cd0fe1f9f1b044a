/*
 * Abstract device manager contract. It looks up devices by id, connects and disconnects them, and
 * reports bond and radio state. Observers register for a set of protocol names and can be removed
 * again.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;

@Keep
public abstract class DeviceManagerIntf {
    public abstract ArrayList<DeviceIntf> getDevices(ArrayList<String> ids);

    public abstract DeviceIntf getDevice(String id);

    public abstract void registerObserver(DeviceManagerObserverIntf observer, HashSet<String> protocols);

    public abstract void removeObserver(DeviceManagerObserverIntf observer);

    public abstract void connect(DeviceIntf device);

    public abstract void disconnect(DeviceIntf device);

    public abstract BtBondState bondState(String id);

    public abstract BtRadioState radioStatus();
}
