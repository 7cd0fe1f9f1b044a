/*
 * A plain two-value enum; @Keep stops code shrinkers from removing or renaming it.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * How an image and its view are sized against each other.
 */
@Keep
public enum ViewAutoSizingMode {
    SIZEVIEWTOCONTENT,
    SCALECONTENTTOFILLVIEW,
    ;
}
