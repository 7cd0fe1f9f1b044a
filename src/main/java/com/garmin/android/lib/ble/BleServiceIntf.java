/*
 * Abstract service with an id and its list of characteristics.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class BleServiceIntf {
    public abstract String getId();

    public abstract ArrayList<BleCharacteristicIntf> getCharacteristics();
}
