/*
 * Abstract scan record giving the advertised local name, the set of service UUIDs,
 * manufacturer-specific bytes, and service data keyed by string.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.HashSet;

@Keep
public abstract class BleScanRecordIntf {
    public abstract String getLocalDeviceName();

    public abstract HashSet<String> getServiceUuids();

    public abstract byte[] getManufacturerSpecificData();

    public abstract HashMap<String, byte[]> getServiceData();
}
