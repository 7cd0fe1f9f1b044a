/*
 * Observer registered with DeviceBluetoothConnectionBroadcasterIntf, with one argument-free
 * callback, deviceConnectionStatusChanged.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class DeviceBluetoothConnectionObserverIntf
{
    public abstract void deviceConnectionStatusChanged();
}
