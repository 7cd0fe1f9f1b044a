/*
 * Two zoom choices; @Keep stops code shrinking from renaming them.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum ZoomLevel {
    DEFAULTCURRENTLOCATION,
    INCLUDECURRENTLOCATIONANDDESTINATION
}
