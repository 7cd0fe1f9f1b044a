/*
 * Kinds of connected device a verifier can report for a device id.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum ConnectDeviceType {
    UNKNOWN,
    KOMODO,
    SPEAK,
    SPL,
    DRIVE,
    TREADAUDIO,
    VRUM
}
