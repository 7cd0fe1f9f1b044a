/*
 * Refines a channel state: NONE, or one of three PLAYING_ substates.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum ChannelSubstate
{
    NONE, 
    PLAYING_WAITINGFORPLAYERSTART, 
    PLAYING_WAITINGFORPROGRESS, 
    PLAYING_BUFFERUNDERRUN;
}
