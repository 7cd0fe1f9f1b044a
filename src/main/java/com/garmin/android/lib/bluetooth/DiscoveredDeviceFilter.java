/*
 * Collects devices reported during discovery and drops those whose name contains an ignored
 * substring. It keeps one entry per device with its latest signal strength. getDiscoveredDevices
 * keeps only devices whose address lies in MacRangeFilter's known ranges or appears in the white
 * list. It sorts them with DiscoveredDeviceRssiComparator and unwraps them to BluetoothDevice. The
 * white list is applied at read time, so replacing it also affects devices collected earlier.
 * clear empties the list but keeps the white list and ignore names.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.MacAddress;
import com.garmin.android.lib.base.MacRangeFilter;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DiscoveredDeviceFilter implements DiscoveredDeviceCollector {
    public static final DiscoveredDeviceFilterCompanion Companion = new DiscoveredDeviceFilterCompanion(null);
    private static final String TAG = DiscoveredDeviceFilter.class.getSimpleName();
    /**
     * Every accepted device, vendor or not, with at most one entry per device, because
     * DiscoveredDevice equality is by device.
     */
    private final ArrayList discoveredDevices;
    /**
     * Substrings that isIgnoredDevice checks against device names.
     */
    private List ignoreNames;
    /**
     * Addresses that getDiscoveredDevices lets through in addition to vendor-range devices; empty
     * until setWhiteList is called.
     */
    private Set whiteList;

    /**
     * Wraps a device with its last RSSI and a vendor flag that is computed once at construction.
     */
    static final class DiscoveredDevice {
        private final BluetoothDevice device;
        private final boolean isVendorDevice;
        /**
         * Zero until setRssi is called; addDiscoveredDevice sets it right after construction.
         */
        private short rssi;

        public DiscoveredDevice(BluetoothDevice mDevice) {
            Intrinsics.checkNotNullParameter(mDevice, "mDevice");
            this.device = mDevice;
            // The vendor flag is fixed here by checking the address against
            // MacRangeFilter.KNOWN_RANGES, and it is never recomputed.
            MacRangeFilter.MacRangeCompanion companion = MacRangeFilter.KNOWN_RANGES;
            String address = mDevice.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
            this.isVendorDevice = companion.containsAddress(new MacAddress(address));
        }

        public final BluetoothDevice getDevice() {
            return this.device;
        }

        public final boolean isVendorDevice() {
            return this.isVendorDevice;
        }

        public final short getRssi() {
            return this.rssi;
        }

        public final void setRssi(short rssi) {
            this.rssi = rssi;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DiscoveredDevice)) {
                return false;
            }
            DiscoveredDevice that = (DiscoveredDevice) other;
            if (!Intrinsics.areEqual(this.device, that.device)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.device.hashCode();
        }

        @Override
        public String toString() {
            return "DiscoveredDevice(address=" + this.device.getAddress() + ", isVendorDevice=" + this.isVendorDevice + " rssi=" + (int) this.rssi + ", name=" + BluetoothExtensionsKt.getNameOrEmpty(this.device) + ")";
        }
    }

    public static final class DiscoveredDeviceFilterCompanion {
        private DiscoveredDeviceFilterCompanion() {
        }

        public DiscoveredDeviceFilterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DiscoveredDeviceFilter(List mIgnoreNames) {
        Intrinsics.checkNotNullParameter(mIgnoreNames, "mIgnoreNames");
        this.ignoreNames = mIgnoreNames;
        this.whiteList = SetsKt.emptySet();
        this.discoveredDevices = new ArrayList();
    }

    private final void logDebug(String msg) {
        AppLogger.debug(TAG, msg);
    }

    @Override
    public void clear() {
        this.discoveredDevices.clear();
    }

    @Override
    public boolean addDiscoveredDevice(BluetoothDevice aBluetoothDevice, short rssi) {
        Object match;
        Object existingDevice;
        Intrinsics.checkNotNullParameter(aBluetoothDevice, "aBluetoothDevice");
        logDebug("addDiscoveredDevice");
        if (isIgnoredDevice(aBluetoothDevice)) {
            logDebug("Ignore Discovered bluetooth device: " + aBluetoothDevice.getAddress() + " Rssi=" + rssi + " " + BluetoothExtensionsKt.getNameOrEmpty(aBluetoothDevice));
            return false;
        }
        // Linear search for an entry that wraps the same BluetoothDevice.
        Iterator it = this.discoveredDevices.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (Intrinsics.areEqual(((DiscoveredDevice) match).getDevice(), aBluetoothDevice)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) match;
        if (discoveredDevice != null) {
            discoveredDevice.setRssi(rssi);
            // Only vendor-range devices are logged when seen again, which keeps repeated scan
            // results for other devices out of the log.
            if (discoveredDevice.isVendorDevice()) {
                logDebug("     ReDiscovered bluetooth device: " + discoveredDevice);
            }
            existingDevice = discoveredDevice;
        } else {
            existingDevice = null;
        }
        if (existingDevice != null) {
            return false;
        }
        DiscoveredDevice newDevice = new DiscoveredDevice(aBluetoothDevice);
        newDevice.setRssi(rssi);
        logDebug("       Discovered bluetooth device: " + newDevice);
        this.discoveredDevices.add(newDevice);
        return true;
    }

    @Override
    public void setWhiteList(Set aWhiteList) {
        Intrinsics.checkNotNullParameter(aWhiteList, "aWhiteList");
        this.whiteList = aWhiteList;
    }

    @Override
    public List getDiscoveredDevices() {
        Collection matching = new ArrayList();
        for (Object element : this.discoveredDevices) {
            DiscoveredDevice it = (DiscoveredDevice) element;
            if (it.isVendorDevice() || this.whiteList.contains(it.getDevice().getAddress())) {
                matching.add(element);
            }
        }
        Iterable filtered = (List) matching;
        Comparator comparator = new DiscoveredDeviceRssiComparator();
        Iterable sortedWith = CollectionsKt.sortedWith(filtered, comparator);
        for (Object element : sortedWith) {
            logDebug("   " + ((DiscoveredDevice) element));
        }
        // Initial capacity is the size of the sorted list.
        Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (Object item : sortedWith) {
            result.add(((DiscoveredDevice) item).getDevice());
        }
        return (List) result;
    }

    /**
     * Case-sensitive substring match of the device name against each ignore entry. For example,
     * with the entry "Speaker", "Car Speaker 2" is ignored but "car speaker" is not. An empty
     * ignore list ignores nothing.
     */
    public boolean isIgnoredDevice(BluetoothDevice aDevice) {
        Intrinsics.checkNotNullParameter(aDevice, "aDevice");
        String deviceName = BluetoothExtensionsKt.getNameOrEmpty(aDevice);
        Iterable names = this.ignoreNames;
        boolean ignored = false;
        if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
            for (Object name : names) {
                if (StringsKt.contains(deviceName, (String) name, false)) {
                    ignored = true;
                    break;
                }
            }
        }
        return ignored;
    }
}
