/*
 * Enumerates two color motifs, LIGHT and DARK; Keep preserves the constant names.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public enum ColorMotif {
    LIGHT,
    DARK,
}
