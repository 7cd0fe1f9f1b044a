/*
 * Minimal scanned-device view: a string id and a display name.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public abstract class ScannerDeviceIntf {
    public abstract String id();

    public abstract String name();
}
