/*
 * Contract for a bonding service. Observers register and unregister for results. Bonding starts
 * from a protocol set in three forms, with flags for silent, legacy and automatic modes, and can
 * be stopped. Connections are started and stopped separately.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.HashSet;

@Keep
public abstract class DeviceBonderIntf {
    public abstract void registerObserver(DeviceBonderObserverIntf observerIntf);

    public abstract void startBondDeviceWithId(HashSet<String> protocols, boolean silentBond, boolean viaLegacy, boolean automatic);

    public abstract void startBondDeviceWithProtocols(HashSet<String> protocols, boolean viaLegacy);

    public abstract void startBondLegacyWithUuids(HashSet<String> protocols, boolean viaLegacy);

    public abstract void startConnections();

    public abstract void stopBonding();

    public abstract void stopConnections();

    public abstract void unregisterObserver(DeviceBonderObserverIntf observerIntf);
}
