/*
 * Classifies audio output routes, with the Bluetooth A2DP and HFP kinds each split into two
 * variants.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioOutputType
{
    SPEAKER,
    HEADPHONE,
    A2DP_OTHER,
    A2DP_GARMIN,
    HFP_OTHER,
    HFP_GARMIN,
    RECEIVER,
    USB,
    AUTO,
    OTHER
}
