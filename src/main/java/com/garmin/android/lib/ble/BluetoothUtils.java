/*
 * Static helpers for Bluetooth GATT handling. They format a device as a "[name, address]" label,
 * check discovered characteristics against a list of required UUID strings, wrap platform services
 * and characteristics in the library's own types, and render bytes as bit strings for logs.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class BluetoothUtils {
    private static String TAG = "q";

    public static String describeDevice(BluetoothDevice mDevice) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(mDevice.getName());
        sb.append(", ");
        sb.append(mDevice.getAddress());
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns false when services is null, and true when only requiredServices is null. Otherwise
     * each characteristic UUID of every service is tested against the required strings by
     * case-insensitive substring. For example, "abcd" matches a UUID that contains "ABCD". A
     * characteristic removes at most the first entry it matches, and matches are removed from the
     * caller's own list. The result is true once that list is empty.
     */
    public static boolean containsRequiredServices(List<BluetoothGattService> services, List<String> requiredServices) {
        List<String> servicesFound = new ArrayList();
        boolean result = false;
        if (services == null || requiredServices == null) {
            if (services == null) {
                AppLogger.error(TAG, "checkServices failed. No services were discovered");
            } else {
                result = true;
            }
            return result;
        }
        for (BluetoothGattService mService : services) {
            AppLogger.verbose(TAG, "checkServices New Service:" + mService.getUuid().toString());
            for (BluetoothGattCharacteristic characteristic : mService.getCharacteristics()) {
                String mCharacteristicsUuids = characteristic.getUuid().toString();
                AppLogger.verbose(TAG, "checkServices New CharacteristicsUuids:" + mCharacteristicsUuids);
                List<String> servicesDeleted = new ArrayList();
                for (String mRS : requiredServices) {
                    if (mCharacteristicsUuids.toLowerCase().contains(mRS.toLowerCase())) {
                        servicesDeleted.add(mRS);
                        break;
                    }
                }
                requiredServices.removeAll(servicesDeleted);
            }
        }
        return requiredServices.isEmpty();
    }

    public static GattCharacteristicImpl wrapCharacteristic(BluetoothGattCharacteristic gattCharacteristic) {
        return new GattCharacteristicImpl(gattCharacteristic);
    }

    public static ArrayList<GattServiceImpl> wrapServices(List<BluetoothGattService> gattServices) {
        ArrayList<GattServiceImpl> services = new ArrayList();
        // A null input gives an empty list rather than null.
        if (gattServices != null) {
            for (BluetoothGattService mService : gattServices) {
                services.add(new GattServiceImpl(mService));
            }
        }
        return services;
    }

    public static String toBitString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes != null ? bytes.length * 8 : 0);
        for (int i = 0; i < bytes.length * 8; i++) {
            if (i % 8 == 0) {
                sb.append(" ");
            }
            // Shifting left by i%8 and masking 128 tests bit 7-i%8, so bits come out most
            // significant first, with a space before each byte; {5, -1} gives " 00000101
            // 11111111".
            sb.append(((bytes[i / 8] << (i % 8)) & 128) == 0 ? '0' : '1');
        }
        return sb.toString();
    }
}
