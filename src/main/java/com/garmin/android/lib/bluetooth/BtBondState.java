/*
 * The two bond states a device can be reported in: none or bonded.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum BtBondState {
    NONE,
    BONDED
}
