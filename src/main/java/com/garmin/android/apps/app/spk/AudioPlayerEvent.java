/*
 * The player-level events reported, with the affected AudioSource, through
 * AudioPlayerObserverIntf.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioPlayerEvent
{
    STUTTERINGSTARTED,
    STUTTERINGFINISHED,
    PLAYBACKSTARTED,
    PLAYBACKFINISHED,
    PLAYBACKFAILED
}
