/*
 * Adapts an Android BluetoothDevice to ScannerDeviceIntf, using the hardware address as the id.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothScannerDevice extends ScannerDeviceIntf {
    private final BluetoothDevice device;


    public BluetoothScannerDevice(BluetoothDevice aDevice) {
        this.device = aDevice;
    }

    @Override // com.garmin.android.lib.bluetooth.ScannerDeviceIntf
    public String id() {
        return this.device.getAddress();
    }

    /**
     * Delegates naming to the getNameOrEmpty extension on the wrapped device.
     */
    @Override // com.garmin.android.lib.bluetooth.ScannerDeviceIntf
    public String name() {
        return BluetoothExtensionsKt.getNameOrEmpty(this.device);
    }
}
