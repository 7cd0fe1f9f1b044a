/*
 * Abstract device handle that gives its id, name and bond state, registers bonding observers,
 * requests a bond and exposes its BleGattIntf.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public abstract class BleDeviceIntf {

    public abstract String getId();

    public abstract String getName();

    public abstract BondState getBondState();

    public abstract void addBondingObserver(BondingObserverIntf bondingObserver);

    public abstract void removeBondingObserver(BondingObserverIntf bondingObserver);

    public abstract void ensureBond();

    public abstract BleGattIntf getGatt();
}
