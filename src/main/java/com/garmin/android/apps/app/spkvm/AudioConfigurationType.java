/*
 * Two constants whose ordinals, 0 for BLUETOOTHTODEVICE and 1 for BLUETOOTHTOVEHICLE, are the
 * stored numbers.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

/**
 * How the speaker's audio reaches the listener; chooses which setup help is shown. Passed by
 * ordinal in fragment arguments, so the order must not change.
 */
@Keep
/** enum AudioConfigurationType */
public enum AudioConfigurationType {
    BLUETOOTHTODEVICE,
    BLUETOOTHTOVEHICLE
}
