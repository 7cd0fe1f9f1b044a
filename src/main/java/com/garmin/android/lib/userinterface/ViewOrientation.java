/*
 * A plain two-value enum, kept through code shrinking by @Keep.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Orientation of a view.
 */
@Keep
public enum ViewOrientation {
    HORIZONTAL,
    VERTICAL,
    ;
}
