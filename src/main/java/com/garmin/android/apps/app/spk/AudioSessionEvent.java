/*
 * Nine kinds of event carried in AudioSessionEventArgs and reported to audio session observers.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioSessionEvent
{
    VOLUMECHANGED, 
    INTERRUPTIONSTARTEDBYCALL, 
    INTERRUPTIONSTARTEDBYOTHER, 
    INTERRUPTIONFINISHED, 
    AUDIOOUTPUTCHANGED, 
    SESSIONREADY, 
    VOLUMELIMITSTART, 
    VOLUMELIMITFINISH, 
    AUDIOROUTESCHANGED;
}
