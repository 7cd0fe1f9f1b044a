/*
 * Abstract switch that reports whether it is supported and can turn on or off.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public abstract class BleRadioSwitchIntf {
    public abstract boolean isSupported();

    public abstract void switchOn();

    public abstract void switchOff();

}
