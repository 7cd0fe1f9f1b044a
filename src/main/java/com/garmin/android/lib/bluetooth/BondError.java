/*
 * Reasons a bonding attempt can fail, passed to deviceBondFailed.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum BondError {
    DISCOVERYFAILED,
    PROTOCOLSNOTFOUND,
    BONDFAILED,
    CONNECTIONFAILED,
    NODEVICESFOUND
}
