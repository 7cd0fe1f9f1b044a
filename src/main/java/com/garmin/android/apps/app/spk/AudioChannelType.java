/*
 * Identifies each audio channel; AudioControllerIntf.getAudioChannel uses it to select one.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioChannelType
{
    SPEECHDIALOG,
    TTSPROMPT,
    ALARMSTIMERS,
    DRIVERASSIST,
    COMMS,
    ALEXACALLAUDIO,
    MEDIA
}
