/*
 * Comparator over DiscoveredDeviceFilter.DiscoveredDevice entries;
 * DiscoveredDeviceFilter.getDiscoveredDevices uses it to order its result.
 */
package com.garmin.android.lib.bluetooth;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders discovered devices by descending signal strength.
 */
public final class DiscoveredDeviceRssiComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing the arguments in swapped order reverses the natural order. For RSSI -40 and -70,
        // compareValues(-70, -40) is negative, so -40 sorts first.
        return ComparisonsKt.compareValues(Short.valueOf(((DiscoveredDeviceFilter.DiscoveredDevice) second).getRssi()), Short.valueOf(((DiscoveredDeviceFilter.DiscoveredDevice) first).getRssi()));
    }
}
