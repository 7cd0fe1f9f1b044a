/*
 * Lists the media library's two display modes; DISPLAYSTATUS has ordinal 0 and DISPLAYMEDIA
 * ordinal 1.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum MediaLibraryDisplayMode {
    DISPLAYSTATUS,
    DISPLAYMEDIA
}
