package com.garmin.android.apps.app.spl;

import androidx.annotation.Keep;

/**
 * Implement this interface to be informed of changes that occur to the device connection status.
 */
@Keep
public abstract class DeviceConnectionObserverIntf {
    /**
     * Called when the device connection status changes.
     */
    public abstract void deviceConnectionStatusChanged();
}
