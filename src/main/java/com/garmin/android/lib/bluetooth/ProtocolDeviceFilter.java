/*
 * Decides whether a device is accepted by checking it against the adapter's bonded devices and the
 * accepted protocol set.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ProtocolDeviceFilter {
    private final HashSet acceptedProtocols;
    private final BluetoothAdapter adapter;

    public ProtocolDeviceFilter(HashSet acceptedProtocols, BluetoothAdapter bluetoothAdapter) {
        this.acceptedProtocols = acceptedProtocols;
        this.adapter = bluetoothAdapter;
    }

    /**
     * Finds the bonded device with the same address and tests that bonded instance's UUIDs against
     * the accepted protocols. It returns false when there is no adapter, no bonded match or an
     * empty protocol set. For example, an unbonded device with matching protocols is still
     * rejected.
     */
    public final boolean isAcceptedDevice(BluetoothDevice aBluetoothDevice) {
        Object next;
        Set<BluetoothDevice> bondedDevicesOrEmpty = null;
        if (this.adapter != null) {
            bondedDevicesOrEmpty = BluetoothExtensionsKt.getBondedDevicesOrEmpty(this.adapter);
        }
        BluetoothDevice bluetoothDevice = null;
        if (bondedDevicesOrEmpty != null) {
            Iterator<BluetoothDevice> it = bondedDevicesOrEmpty.iterator();
            // Linear scan over the bonded set; next ends as the match or null.
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (Intrinsics.areEqual(((BluetoothDevice) next).getAddress(), aBluetoothDevice.getAddress())) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            bluetoothDevice = (BluetoothDevice) next;
        }
        if (this.acceptedProtocols.isEmpty() || bluetoothDevice == null) {
            return false;
        }
        return BluetoothExtensionsKt.matchesAnyUuid(bluetoothDevice, this.acceptedProtocols);
    }
}
