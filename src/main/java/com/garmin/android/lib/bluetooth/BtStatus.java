/*
 * Result codes for a Bluetooth operation: success, missing authorization, radio off, or other.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum BtStatus {
    OK,
    INSUFFICIENTAUTHORIZATION,
    RADIOOFF,
    OTHER
}
