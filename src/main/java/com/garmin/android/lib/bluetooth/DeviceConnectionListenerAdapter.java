/*
 * Abstract DeviceConnectionListener that adds connecting, disconnected and failed events. A
 * concrete subclass must implement all five methods, since none has a body here.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class DeviceConnectionListenerAdapter implements DeviceConnectionListener {
    public abstract void onDeviceConnecting(BluetoothDevice bluetoothDevice);

    public abstract void onDeviceDisconnected(BluetoothDevice bluetoothDevice);

    public abstract void onDeviceFailed(BluetoothDevice bluetoothDevice);
}
