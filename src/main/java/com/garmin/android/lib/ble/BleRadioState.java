/*
 * Radio states reported by BleRadioIntf.getRadioState and sent to BleRadioObserverIntf.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public enum BleRadioState {
    UNKNOWN,
    RESETTING,
    UNSUPPORTED,
    UNAUTHORIZED,
    POWERONSCANNINGDISABLED,
    POWERON,
    POWEROFF
}
