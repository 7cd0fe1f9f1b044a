/*
 * Contract for showing the user a choice among devices, given their names.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class DeviceBondPickerIntf {
    public abstract void showPicker(ArrayList<String> deviceNames);
}
