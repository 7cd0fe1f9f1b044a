/*
 * Holds one advertisement's scan data for BleScanRecordIntf readers, merging the platform record's
 * service UUIDs into the caller's set at construction; the getters then return the stored objects
 * themselves.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The scan record of one advertisement as the native scanner observers read it: local name,
 * concatenated manufacturer data, service data by UUID string and the advertised service UUIDs,
 * which are taken from the platform record when one is given.
 */
public class AncsNotification extends BleScanRecordIntf {
    private final String localDeviceName;
    private final byte[] manufacturerSpecificData;
    private final HashMap<String, byte[]> serviceData;
    private final HashSet<String> serviceUuids;

    public AncsNotification(String aLocalDeviceName, byte[] aManufacturerSpecificData, HashMap<String, byte[]> aServiceData, HashSet<String> aServiceUuids, ScanRecord aRecord) {
        this.localDeviceName = aLocalDeviceName;
        this.manufacturerSpecificData = aManufacturerSpecificData;
        this.serviceData = aServiceData;
        // The set is kept, not copied, so the UUIDs added below also appear in the caller's set;
        // it must not be null when aRecord lists UUIDs.
        this.serviceUuids = aServiceUuids;
        // ScanRecord.getServiceUuids can return null, so a record without service UUIDs adds
        // nothing; repeated UUIDs collapse in the set.
        if (aRecord != null && aRecord.getServiceUuids() != null) {
            for (ParcelUuid uuid : aRecord.getServiceUuids()) {
                this.serviceUuids.add(uuid.toString());
            }
        }
    }

    @Override
    public String getLocalDeviceName() {
        return this.localDeviceName;
    }

    @Override
    public HashSet<String> getServiceUuids() {
        return this.serviceUuids;
    }

    @Override
    public byte[] getManufacturerSpecificData() {
        return this.manufacturerSpecificData;
    }

    @Override
    public HashMap<String, byte[]> getServiceData() {
        return this.serviceData;
    }
}
