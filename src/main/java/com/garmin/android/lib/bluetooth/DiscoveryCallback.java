/*
 * Receives each discovered device, or a failure for a device together with a DiscoveryError giving
 * the cause.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DiscoveryCallback {
    void onDeviceDiscovered(BluetoothDevice bluetoothDevice);

    void onDiscoveryFailed(BluetoothDevice bluetoothDevice, DiscoveryError discoveryError);
}
