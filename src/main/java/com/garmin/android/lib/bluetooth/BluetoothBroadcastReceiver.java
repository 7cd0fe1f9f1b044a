/*
 * Turns system Bluetooth broadcasts into calls on the BroadcastReceiverHelper singleton. Adapter
 * state changes, ACL connects and disconnects, and bond changes to none or bonded are forwarded,
 * while disconnect requests and package-replaced events are only logged. The device extra is read
 * once per intent, and each device-specific case stops with an error log when it is missing.
 * Intents without an action are ignored.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

public final class BluetoothBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothBroadcastReceiver";

    /**
     * Gives a printable name for log lines. A device whose name lookup throws a SecurityException,
     * or whose name is null, yields an empty string.
     */
    private String deviceName(BluetoothDevice aDevice) {
        String name;
        try {
            name = aDevice.getName();
        } catch (SecurityException e) {
            return "";
        }
        return name == null ? "" : name;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context aContext, Intent aIntent) {
        String action = aIntent.getAction();
        if (action != null) {
            // The extra is read before the switch for every action. For adapter-state or package
            // events it is simply unused and may be null.
            BluetoothDevice device = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(aIntent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
            switch (action) {
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    // A missing state extra arrives as -1 and is still logged and forwarded
                    // unchanged.
                    int adapterState = aIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                    AppLogger.debug(TAG, "BluetoothAdapter State Changed " + adapterState);
                    BroadcastReceiverHelper.getInstance().notifyBluetoothStateChanged(adapterState);
                    return;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    if (device == null) {
                        AppLogger.error(TAG, "ACL Disconnected but device was null");
                        return;
                    }
                    AppLogger.debug(TAG, "ACL Disconnected " + deviceName(device) + " " + device.getAddress());
                    BroadcastReceiverHelper.getInstance().notifyAclDisconnected(device);
                    return;
                case "android.bluetooth.device.action.ACL_CONNECTED":
                    if (device == null) {
                        AppLogger.error(TAG, "ACL Connected but device was null");
                        return;
                    }
                    AppLogger.debug(TAG, "ACL Connected " + deviceName(device) + " " + device.getAddress());
                    BroadcastReceiverHelper.getInstance().notifyAclConnected(device);
                    return;
                // Logged for diagnostics only; no listener is notified.
                case "android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED":
                    if (device == null) {
                        AppLogger.error(TAG, "ACL Disconnect Requested received but device was null");
                        return;
                    }
                    AppLogger.debug(TAG, "ACL Disconnect Requested " + deviceName(device) + " " + device.getAddress());
                    return;
                case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                    if (device == null) {
                        AppLogger.error(TAG, "Bond state changed but device was null");
                        return;
                    }
                    // Only the two settled states reach listeners. An in-progress bonding state or
                    // a missing extra (-1) falls to the last branch and is dropped. Both settled
                    // states call the same notifier with only the device, so the new state itself
                    // is not passed on.
                    int bondState = aIntent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
                    if (bondState == BluetoothDevice.BOND_NONE) {
                        BroadcastReceiverHelper.getInstance().notifyBondStateChanged(device);
                        return;
                    } else if (bondState == BluetoothDevice.BOND_BONDED) {
                        BroadcastReceiverHelper.getInstance().notifyBondStateChanged(device);
                        return;
                    } else {
                        return;
                    }
                case "android.intent.action.MY_PACKAGE_REPLACED":
                    AppLogger.debug(TAG, "MY_PACKAGE_REPLACED");
                    return;
                default:
                    return;
            }
        }
    }
}
