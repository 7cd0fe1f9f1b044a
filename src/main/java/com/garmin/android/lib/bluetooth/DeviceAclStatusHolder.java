package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * The DeviceAclStatusHolder interface defines the methods for managing the ACL status of Bluetooth devices.
 */
public interface DeviceAclStatusHolder {

    /**
     * The device whose ACL status this holder tracks.
     */
    BluetoothDevice getBluetoothDevice();

    /**
     * Sets the tracked ACL status for the held device.
     */
    void setAclStatus(DeviceAclStatus.AclStatus aclStatus);
}
