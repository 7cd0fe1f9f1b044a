/*
 * Five icon placements that IconTextButton stores as mIconLocation and compares by identity.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public enum IconTextImageLocation {
    TOP,
    LEADING,
    CENTER,
    TRAILING,
    BOTTOM
}
