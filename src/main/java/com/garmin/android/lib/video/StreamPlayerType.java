/*
 * Chooses between a normal and a zoomable player when StreamPlayer asks the factory for one.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public enum StreamPlayerType {
    NORMAL,
    ZOOMABLE;
}
