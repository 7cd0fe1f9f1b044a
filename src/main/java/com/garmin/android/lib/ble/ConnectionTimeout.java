/*
 * Timeout choice passed to BleGattIntf.connect when opening a connection.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public enum ConnectionTimeout {
    SYSTEM,
    NONEDIRECT,
    NONE
}
