package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

@Keep
public enum SelectedHeadsetControlTour {
    /**
     * Volume adjustment
     */
    VOLUMEADJUSTMENT,
    /**
     * Skip tracks
     */
    SKIPTRACKS,
    /**
     * Play or pause
     */
    PLAYINGORPAUSING;
}
