/*
 * Adapts a platform GATT service to BleServiceIntf, with its UUID string as the id.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;

/**
 * Wraps one discovered GATT service; its characteristics are wrapped on each call.
 */
public class GattServiceImpl extends BleServiceIntf {
    private final BluetoothGattService service;

    public GattServiceImpl(BluetoothGattService aService) {
        this.service = aService;
    }

    public BluetoothGattService getService() {
        return this.service;
    }

    @Override
    public String getId() {
        return this.service.getUuid().toString();
    }

    @Override
    public ArrayList<BleCharacteristicIntf> getCharacteristics() {
        // A new list of new wrappers is built on every call, so callers may change the list freely
        // but get fresh wrapper objects each time; the order follows the platform list.
        ArrayList<BleCharacteristicIntf> characteristics = new ArrayList<>();
        for (BluetoothGattCharacteristic characteristic : this.service.getCharacteristics()) {
            characteristics.add(BluetoothUtils.wrapCharacteristic(characteristic));
        }
        return characteristics;
    }
}
