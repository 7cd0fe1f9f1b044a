/*
 * Two swipe directions for a photo viewer, FORWARD with ordinal 0 and REVERSE with ordinal 1.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum PhotoEditPhotoViewerSwipeDirection {
    FORWARD,
    REVERSE
}
