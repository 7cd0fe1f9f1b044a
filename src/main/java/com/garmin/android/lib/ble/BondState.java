/*
 * Bond states that BleDeviceIntf reports and bonding observers receive.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public enum BondState {
    NONE,
    BONDING,
    BONDED,
    UNKNOWN
}
