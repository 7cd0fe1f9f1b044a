/*
 * Contract for collecting discovered Bluetooth devices with a short value per device, filtering
 * them by a white list, and reading or clearing the result.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.Set;

public interface DiscoveredDeviceCollector {
    boolean addDiscoveredDevice(BluetoothDevice aBluetoothDevice, short s);

    void clear();

    List<BluetoothDevice> getDiscoveredDevices();

    void setWhiteList(Set set);
}
