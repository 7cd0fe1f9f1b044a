/*
 * Lists the events an audio channel reports to its observers; each one arrives as the event type
 * inside an AudioChannelEventArgs.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioChannelEvent
{
    STUTTERINGSTARTED,
    STUTTERINGFINISHED,
    PLAYBACKSTARTED,
    PLAYBACKNEARLYFINISHED,
    PLAYBACKFINISHED,
    PLAYBACKFAILED,
    PLAYBACKPAUSED,
    PLAYBACKSTOPPED,
    PLAYBACKRESUMED,
    PLAYBACKSTARTTIMEDOUT,
    PROGRESSREPORTINTERVALELAPSED,
    PROGRESSREPORTDELAYELAPSED,
    PROGRESSREPORT,
    DEVICEDISCONNECTED
}
