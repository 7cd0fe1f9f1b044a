/*
 * Abstract check of whether a device, given by its MAC address, is in an A2DP device list.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public abstract class A2dpDeviceCheckerIntf {
    public abstract boolean isDeviceInA2dpList(@NonNull String deviceMacAddress);
}
