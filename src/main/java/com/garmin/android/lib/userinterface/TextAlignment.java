package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Leading and trailing are relative to layout direction, unlike fixed left and right.
 */
@Keep
public enum TextAlignment {
    /**
     * Aligned on the leading edge
     */
    LEADING,
    /**
     * Aligned centered
     */
    CENTER,
    /**
     * Aligned on the trailing edge
     */
    TRAILING,
    ;
}
