/*
 * Ten remote control commands: play, pause, stop, toggle, next and previous track, and begin or
 * end seeking in each direction.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum RemoteControlEvent {

    PLAY,

    PAUSE,

    STOP,

    TOGGLEPLAYBACK,

    NEXTTRACK,

    PREVIOUSTRACK,

    BEGINSEEKINGFORWARD,

    ENDSEEKINGFORWARD,

    BEGINSEEKINGBACKWARD,

    ENDSEEKINGBACKWARD;
}
