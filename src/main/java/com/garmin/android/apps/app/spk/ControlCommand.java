/*
 * Four playback commands: play, pause, next and previous.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum ControlCommand
{
    PLAY, 
    PAUSE, 
    NEXT, 
    PREVIOUS;
}
