/*
 * Chooses whether a player plays once, loops, or does no playback.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public enum PlayerMode {
    ONCE,
    LOOPING,
    NOPLAYBACK
}
