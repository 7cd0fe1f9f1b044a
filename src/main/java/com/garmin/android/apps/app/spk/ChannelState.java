/*
 * Six channel states: idle, enqueued, playing, stopped, paused and finished.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum ChannelState
{
    IDLE, 
    ENQUEUED, 
    PLAYING, 
    STOPPED, 
    PAUSED, 
    FINISHED;
}
