package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * The progress bar types
 */
@Keep
public enum ProgressBarType {
    /**
     * A linear progress bar
     */
    LINEAR,
    /**
     * A circular progress bar
     */
    CIRCULAR,
    /**
     * A progress bar with a fixed length that plays a series of animations in a loop
     */
    INDETERMINANT

}
