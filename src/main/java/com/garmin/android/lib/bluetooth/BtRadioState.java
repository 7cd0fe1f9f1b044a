/*
 * Whether the Bluetooth radio is reported as powered on or off.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum BtRadioState {
    POWERON,
    POWEROFF
}
