/*
 * Four playback states: playing, paused and two kinds of position update.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum PlaybackState {

    PLAYING,

    PAUSED,

    POSITIONUPDATE,

    FREQUENTUPDATE;
}
