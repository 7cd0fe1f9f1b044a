/*
 * Abstract radio control that reads the BleRadioState, enables or disables the radio, and adds or
 * removes BleRadioObserverIntf listeners.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public abstract class BleRadioIntf {
    public abstract BleRadioState getRadioState();

    public abstract void enable();

    public abstract void disable();

    public abstract void addObserver(BleRadioObserverIntf observer);

    public abstract void removeObserver(BleRadioObserverIntf observer);
}
