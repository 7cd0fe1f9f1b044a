/*
 * Lists eight font weights from light to bold, each upright form followed by its italic.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Weight and slant of a font. The order is relied on by the font lookup.
 */
@Keep
public enum TextWeight {
    LIGHT,
    LIGHTITALIC,
    REGULAR,
    ITALIC,
    MEDIUM,
    MEDIUMITALIC,
    BOLD,
    BOLDITALIC,
    ;
}
