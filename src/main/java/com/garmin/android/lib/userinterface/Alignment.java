/*
 * Lists fifteen placements of an overlay inside its container. Because code relies on this order,
 * inserting or moving a constant shifts the ordinal of every constant after it.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Placement of an overlay inside its container. The order is relied on by the dialogs that place overlays.
 */
@Keep
public enum Alignment {
    BOTTOM,
    TOP,
    CENTER,
    LEADING,
    TRAILING,
    LEFT,
    RIGHT,
    BOTTOMLEADING,
    BOTTOMTRAILING,
    TOPLEADING,
    TOPTRAILING,
    BOTTOMLEFT,
    BOTTOMRIGHT,
    TOPLEFT,
    TOPRIGHT,
    ;
}
