/*
 * Trailing element of a table row: checkboxes and radios with on and off states, plus several
 * indicator and button kinds.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Accessory shown at the end of a table row.
 */
@Keep
public enum AccessoryType {
    NONE,
    CHECKBOXON,
    CHECKBOXOFF,
    RADIOON,
    RADIOOFF,
    DISCLOSURE,
    INFO,
    ENDBUTTON,
    BODYBUTTON,
    ;
}
