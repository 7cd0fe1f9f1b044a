/*
 * Enumerates player states from unloaded through loading, playback, seeking, fault and closed.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public enum PlayerState {
    UNLOADED,
    LOADING,
    PAUSED,
    BUFFERING,
    STOPPING,
    STOPPED,
    PLAYING,
    SEEKING,
    FAULT,
    CLOSED
}
