/*
 * Three connection phases a device reports, from disconnected through connecting to connected.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
