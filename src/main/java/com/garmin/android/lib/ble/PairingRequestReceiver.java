/*
 * Logs pairing request broadcasts while BleDeviceConnection has it registered during a connect
 * attempt. It reads the device extra and ignores a request for a different address. A request for
 * its own device, or one with no device extra, is logged as an error, since such devices are not
 * supported. It never answers the request or stops the broadcast, so the system handles it as
 * usual.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

public class PairingRequestReceiver extends BroadcastReceiver {
    private BluetoothDevice device;
    private static final String TAG = "z";

    public PairingRequestReceiver(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.areaDebug("log.ble.device.pairing", TAG, "onReceive");
        BluetoothDevice extra = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
        if (extra != null) {
            AppLogger.areaDebug("log.ble.device.pairing", TAG, "onReceive device: " + BluetoothUtils.describeDevice(device));
            // Matches on address rather than object identity, because the extra is a separate
            // BluetoothDevice instance.
            if (!extra.getAddress().equals(device.getAddress())) {
                AppLogger.areaDebug("log.ble.device.pairing", TAG, "Pairing state wrong device");
                return;
            }
        }
        AppLogger.error(TAG,
                "We received a pairing request. We do not support devices that require this!");
    }
}
