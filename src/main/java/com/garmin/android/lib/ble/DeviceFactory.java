/*
 * Creates a BleDeviceImpl for a given platform BluetoothDevice.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;

public interface DeviceFactory {
    BleDeviceImpl create(BluetoothDevice device);
}
