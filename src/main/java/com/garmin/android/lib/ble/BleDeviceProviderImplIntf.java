/*
 * Abstract lookup that returns a device for one id, or a list of devices for a list of ids.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class BleDeviceProviderImplIntf {
    public abstract BleDeviceIntf GetDevice(String id);
    
    public abstract ArrayList<BleDeviceIntf> GetDevices(ArrayList<String> ids);
}
