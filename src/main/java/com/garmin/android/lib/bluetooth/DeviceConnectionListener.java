/*
 * Callback pair that reports whether a connection attempt to a Bluetooth device failed or
 * succeeded.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceConnectionListener {
    void onConnectionFailed(BluetoothDevice bluetoothDevice);

    void onConnectionSucceeded(BluetoothDevice bluetoothDevice);
}
