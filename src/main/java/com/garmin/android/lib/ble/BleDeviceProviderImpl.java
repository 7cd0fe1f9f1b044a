/*
 * Looks up Bluetooth devices by address string and turns each one into a BleDeviceImpl through the
 * injected DeviceFactory. GetDevices calls GetDevice for each id in order and drops ids that could
 * not be resolved, so its result can be shorter than its input.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BleDeviceProviderImpl extends BleDeviceProviderImplIntf {
    DeviceFactory deviceFactory;
    private WeakReference contextRef;
    private static final String TAG = "e";

    public BleDeviceProviderImpl(Context context, DeviceFactory deviceFactory) {
        this.contextRef = new WeakReference(context);
        this.deviceFactory = deviceFactory;
    }

    @Override
    public BleDeviceIntf GetDevice(String deviceId) {
        // The adapter comes from the application-wide context, not from contextRef.
        BluetoothManager btManager = (BluetoothManager)ApplicationContext.getContext().getSystemService("bluetooth");
        BluetoothAdapter btAdapter = btManager.getAdapter();
        BleDeviceImpl rv = null;
        // With no adapter, for example on hardware without Bluetooth, the method returns null.
        if (btAdapter != null) {
            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address string;
                // that case is logged and yields null.
                BluetoothDevice d = btAdapter.getRemoteDevice(deviceId);
                rv = this.deviceFactory.create(d);
            } catch (IllegalArgumentException e) {
                AppLogger.error(TAG, "Error finding device! " + e.getMessage());
            }
        }

        return rv;
    }

    @Override
    public ArrayList GetDevices(ArrayList deviceIds) {
        ArrayList rv = new ArrayList();

        // Order of the input is kept, and each id costs a separate adapter lookup.
        for (String d : (ArrayList<String>) deviceIds) {
            BleDeviceIntf found = this.GetDevice(d);
            if (found != null) {
                rv.add(found);
            }
        }

        return rv;
    }
}
