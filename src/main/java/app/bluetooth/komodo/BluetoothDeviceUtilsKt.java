/*
 * Static checks on an Android BluetoothDevice: whether it is bonded, whether its address lies in
 * the shared MacRangeFilter.KNOWN_RANGES, and whether its name marks it as a speaker. Each reads
 * the device afresh and keeps no state.
 */
package app.bluetooth.komodo;

import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.MacAddress;
import com.garmin.android.lib.base.MacRangeFilter;

import kotlin.text.StringsKt;

public abstract class BluetoothDeviceUtilsKt {
    public static final boolean isBonded(BluetoothDevice device) {
        // 12 is BluetoothDevice.BOND_BONDED, so bonding-in-progress or unbonded gives false.
        return device.getBondState() == 12;
    }

    public static final boolean isInAllowedRange(BluetoothDevice device) {
        MacRangeFilter.MacRangeCompanion filter = MacRangeFilter.KNOWN_RANGES;
        String address = device.getAddress();
        // The answer follows whatever ranges KNOWN_RANGES holds now, which MacAddressRangeConfig
        // can replace.
        return filter.containsAddress(new MacAddress(address));
    }

    public static final boolean isSpeakerDevice(BluetoothDevice device) {
        String name = device.getName();
        // A null name gives false, and the prefix match ignores case.
        return name != null ? StringsKt.startsWith(name, "Acme Voice", true) : false;
    }
}
