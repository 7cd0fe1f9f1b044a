/*
 * Maps a Bluetooth device to an ACL status chosen by the implementation.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceMatcher {
    DeviceAclStatus.AclStatus match(BluetoothDevice device);
}
