package com.garmin.android.lib.devicegcm;

import androidx.annotation.Keep;

import com.garmin.android.lib.ble.BleScanRecordIntf;

/**
 * Defines a parser interface for converting {@link BleScanRecordIntf} data to GcmScanData.
 */
@Keep
public abstract class ScanParserIntf {
    /**
     * Turns one raw BLE scan record into GcmScanData; fields the record does not carry come back
     * null.
     */
    public abstract GcmScanData parseScanRecord(BleScanRecordIntf aRawData);
}
