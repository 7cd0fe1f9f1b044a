/*
 * A broadcast receiver for bond-state broadcasts about one device, identified by the address given
 * at construction. For matching broadcasts it reads the new state, previous state and reason from
 * the intent extras, logs a line that depends on the state, and forwards the three raw integers to
 * a weakly held callback. Broadcasts with another action, a missing device or a different address
 * are logged or ignored and never forwarded. BluetoothDeviceBonder sets the callback in its
 * constructor, before it registers this receiver.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garmin.android.lib.base.CompatUtils;

import java.lang.ref.WeakReference;

public class BondStateReceiver extends BroadcastReceiver {
    private static final String TAG = "s";
    /**
     * Weak, so the receiver does not keep its observer alive; a collected observer is reported by
     * onReceive rather than called.
     */
    private WeakReference<BondStateCallback> bondingObserver;
    private String mDeviceAddress;
    private String mDeviceName;

    public BondStateReceiver(String aDeviceAddress, String aLeDeviceName) {
        this.mDeviceAddress = aDeviceAddress;
        this.mDeviceName = aLeDeviceName;
    }

    private int getBondReason(Intent aIntent) {
        // Integer.MIN_VALUE marks a broadcast without a reason extra; describeBondReason then
        // prints it as an unknown reason.
        return aIntent.getIntExtra("android.bluetooth.device.extra.REASON", Integer.MIN_VALUE);
    }

    /**
     * Maps reason codes 1 to 9 to the texts below for logging only; any other value, such as the
     * MIN_VALUE default, becomes "Unknown Reason -- " followed by the number.
     */
    private String describeBondReason(int reason) {
        switch (reason) {
            case 1:
                return "Auth failed";
            case 2:
                return "Auth rejected";
            case 3:
                return "Auth canceled";
            case 4:
                return "Remote device down";
            case 5:
                return "Discovery in progress";
            case 6:
                return "Auth timeout";
            case 7:
                return "Repeated attempts";
            case 8:
                return "Remote auth canceled";
            case 9:
                return "Removed";
            default:
                return "Unknown Reason -- " + reason;
        }
    }

    public void setBondingObserver(WeakReference<BondStateCallback> aCallBack) {
        Log.v(TAG, "setBondingObserver");
        this.bondingObserver = aCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "onReceive");
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            Log.v(TAG, "onReceive ACTION_BOND_STATE_CHANGED");
            // The observer reference is read before the device checks, so the callback is set
            // before any matching broadcast is handled.
            BondStateCallback observer = this.bondingObserver.get();
            BluetoothDevice theBondDevice = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(intent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
            if (theBondDevice == null) {
                Log.e(TAG, "Null device received in bond state adapter");
            } else if (!theBondDevice.getAddress().equals(this.mDeviceAddress)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Bond state wrong device. theBondDevice: ");
                sb.append(theBondDevice.getName());
                sb.append(", ");
                sb.append(theBondDevice.getAddress());
                sb.append(", ");
                sb.append(theBondDevice.getBondState());
                sb.append(", mDeviceName: ");
                sb.append(this.mDeviceName);
                sb.append(", mDeviceAddress: ");
                sb.append(this.mDeviceAddress);
                Log.w(TAG, sb.toString());
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Bond state updating for device: ");
                sb2.append(theBondDevice.getName());
                sb2.append(", ");
                sb2.append(theBondDevice.getAddress());
                sb2.append(", ");
                sb2.append(theBondDevice.getBondState());
                Log.v(TAG, sb2.toString());
                // Missing extras default to Integer.MIN_VALUE for the new state and -1 for the
                // previous state, and these values are forwarded as they are.
                int newState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                int prevState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
                int reason = getBondReason(intent);
                // These branches differ only in log text; every matching broadcast, including
                // unknown states, reaches the observer below.
                if (newState == BluetoothDevice.BOND_BONDED) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("CALLBACK RECEIVED - Bonded state: ");
                    sb3.append(newState);
                    sb3.append(", previous state: ");
                    sb3.append(prevState);
                    sb3.append(", reason: ");
                    sb3.append(describeBondReason(reason));
                    Log.d(TAG, sb3.toString());
                } else if (newState == BluetoothDevice.BOND_NONE) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("CALLBACK RECEIVED - Not Bonded, state: ");
                    sb4.append(newState);
                    sb4.append(", previous state: ");
                    sb4.append(prevState);
                    sb4.append(", reason: ");
                    sb4.append(describeBondReason(reason));
                    Log.d(TAG, sb4.toString());
                } else if (newState == BluetoothDevice.BOND_BONDING) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("CALLBACK RECEIVED - Trying to bond, state: ");
                    sb5.append(newState);
                    sb5.append(", previous state: ");
                    sb5.append(prevState);
                    sb5.append(", reason: ");
                    sb5.append(describeBondReason(reason));
                    Log.d(TAG, sb5.toString());
                } else {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append("CALLBACK RECEIVED - state: ");
                    sb6.append(newState);
                    sb6.append(", previous state: ");
                    sb6.append(prevState);
                    sb6.append(", reason: ");
                    sb6.append(describeBondReason(reason));
                    Log.d(TAG, sb6.toString());
                }
                // The three raw integers go to the observer unchanged; mapping them to BondState
                // is left to the callback.
                if (observer != null) {
                    observer.onBondStateChanged(newState, prevState, reason);
                } else {
                    Log.e(TAG, "No Bonding State Observer!");
                }
            }
        }
    }
}
