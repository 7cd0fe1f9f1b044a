/*
 * Abstract query for connected devices, narrowed by a list of required profile UUID strings.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class BleDeviceFilterIntf {
    public abstract ArrayList<BleDeviceIntf> getConnectedDevices(ArrayList<String> requiredProfileUuids);
}
