/*
 * Scan mode choices that BleDeviceScannerIntf.startScan takes as its aScanMode argument.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public enum AndroidScanMode {
    LOWPOWER,
    BALANCED,
    LOWLATENCY,
    OPPORTUNISTIC
}
