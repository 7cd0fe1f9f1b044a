package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

/**
 * Tours that can be picked from the main tour list.
 */
@Keep
public enum NormeTroSelectionType {
    /**
     * Selection type for voice assistant
     */
    VOICEASSISTANT,
    /**
     * Selection type for headset controls
     */
    HEADSETCONTROLS,
    /**
     * Selection type for phone calls
     */
    PHONECALLS,
    /**
     * Selection type for flash light
     */
    FLASHLIGHT;
}
