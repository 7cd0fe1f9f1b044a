/*
 * Tracks the latest ACL link status of each Bluetooth device from broadcast events and answers
 * status lookups as a DeviceMatcher. A listener on BroadcastReceiverHelper records Connected or
 * Disconnected on ACL events. The same listener empties the registry when the adapter turns off.
 * match searches the entries linearly and reports Unknown for any device it holds no entry for.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRegistry implements DeviceMatcher {

    /**
     * Entries are located by comparing getBluetoothDevice with equals while iterating, not by hash
     * lookup, so each update and match costs one pass over the set.
     */
    private HashSet<DeviceAclStatus> devices;

    public DeviceRegistry(BroadcastReceiverHelper aBroadcastReceiverHelper) {
        Intrinsics.checkNotNullParameter(aBroadcastReceiverHelper, "aBroadcastReceiverHelper");
        this.devices = new HashSet<>();
        aBroadcastReceiverHelper.addListener(new BroadcastReceiverHelper.Listener() {
            @Override
            public void onBluetoothStateChanged(int aBtState) {
                // On STATE_OFF every entry is dropped, so all devices read as Unknown until their
                // next ACL event.
                if (aBtState == BluetoothAdapter.STATE_OFF) {
                    DeviceRegistry.getDevices(DeviceRegistry.this).clear();
                }
            }

            @Override
            public void onAclConnected(BluetoothDevice aDevice) {
                Intrinsics.checkNotNullParameter(aDevice, "aDevice");
                DeviceRegistry.updateAclStatus(DeviceRegistry.this, aDevice, DeviceAclStatus.AclStatus.Connected.INSTANCE);
            }

            @Override
            public void onAclDisconnected(BluetoothDevice aDevice) {
                Intrinsics.checkNotNullParameter(aDevice, "aDevice");
                DeviceRegistry.updateAclStatus(DeviceRegistry.this, aDevice, DeviceAclStatus.AclStatus.Disconnected.INSTANCE);
            }
        });
    }

    /**
     * Static accessors that let the anonymous listener reach the private update method and set.
     */
    public static final void updateAclStatus(DeviceRegistry registry, BluetoothDevice device, DeviceAclStatus.AclStatus aclStatus) {
        registry.updateDevice(device, aclStatus);
    }

    public static final HashSet getDevices(DeviceRegistry registry) {
        return registry.devices;
    }

    private final void updateDevice(BluetoothDevice device, DeviceAclStatus.AclStatus aclStatus) {
        Iterator iterator = this.devices.iterator();

        Object candidate;
        // Stops at the first entry whose device equals the argument, or leaves candidate null when
        // the iterator runs out.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!Intrinsics.areEqual((((DeviceAclStatus) candidate)).getBluetoothDevice(), device));

        DeviceAclStatus found = (DeviceAclStatus) candidate;
        DeviceAclStatus updated;
        if (found != null) {
            // An existing entry is updated in place, so repeated events for one device reuse the
            // same object.
            found.setAclStatus(aclStatus);
            updated = found;
        } else {
            updated = null;
        }

        // A new entry is added only when no match was found, so updates made through here leave at
        // most one entry per device.
        if (updated == null) {
            DeviceAclStatus deviceAclStatus = new DeviceAclStatus(device);
            deviceAclStatus.setAclStatus(aclStatus);
            this.devices.add(deviceAclStatus);
        }

    }

    @Override
    public DeviceAclStatus.AclStatus match(BluetoothDevice aBluetoothDevice) {
        Intrinsics.checkNotNullParameter(aBluetoothDevice, "aBluetoothDevice");
        Iterator iterator = this.devices.iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!Intrinsics.areEqual((((DeviceAclStatus) candidate)).getBluetoothDevice(), aBluetoothDevice));

        DeviceAclStatus found = (DeviceAclStatus) candidate;
        // For example, a device never seen, or one seen before the adapter turned off, has no
        // entry and yields Unknown.
        if (found != null) {
            return found.getAclStatus();
        }
        return DeviceAclStatus.AclStatus.Unknown.INSTANCE;
    }

}
