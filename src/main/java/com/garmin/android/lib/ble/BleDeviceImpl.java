/*
 * Adapts one platform BluetoothDevice to the BleDeviceIntf contract. The id and name come straight
 * from the device, GATT access goes through an AndroidBleDevice built around the given connection,
 * and every bonding call is forwarded to the supplied BondController.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;

public class BleDeviceImpl extends BleDeviceIntf {
    private BleGattIntf gatt;
    private BluetoothDevice device;
    private BondController bondManager;

    public BleDeviceImpl(BleDeviceConnectionApi connection, BondController bondManager, BluetoothDevice device) {
        // The GATT wrapper is created once here, so every getGatt call returns the same instance.
        this.gatt = new AndroidBleDevice(connection);
        this.device = device;
        this.bondManager = bondManager;
    }

    @Override
    public BleGattIntf getGatt() {
        return this.gatt;
    }

    @Override
    public String getId() {
        return this.device.getAddress();
    }

    @Override
    public String getName() {
        return this.device.getName();
    }

    @Override
    public BondState getBondState() {
        return this.bondManager.getBondState();
    }

    @Override
    public void ensureBond() {
        this.bondManager.ensureBond();
    }

    @Override
    public void addBondingObserver(BondingObserverIntf observer) {
        this.bondManager.addObserver(observer);
    }

    @Override
    public void removeBondingObserver(BondingObserverIntf observer) {
        this.bondManager.removeObserver(observer);
    }
}
