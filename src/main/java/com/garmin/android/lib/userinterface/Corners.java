/*
 * Names the four corners that a CornerStyle's EnumSet can select.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Corners
 *
 */
@Keep
public enum Corners {
    TOPLEADING,
    TOPTRAILING,
    BOTTOMLEADING,
    BOTTOMTRAILING,
}
