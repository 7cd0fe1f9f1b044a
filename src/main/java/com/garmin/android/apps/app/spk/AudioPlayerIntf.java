/*
 * Abstract audio player. It holds the current AudioSource, prepares either a new or an existing
 * source, then plays, pauses, seeks, sets volume, and reports its time and buffering, and events
 * go to the registered observers.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public abstract class AudioPlayerIntf
{

    @Nullable
    public abstract AudioSource getAudioSource();

    public abstract void addObserver(@NonNull AudioPlayerObserverIntf obs);

    public abstract void removeObserver(@NonNull AudioPlayerObserverIntf obs);

    public abstract void pause();

    public abstract void play();

    public abstract boolean isPlaying();

    public abstract void prepareToPlayNew(@NonNull AudioSource audioSource);

    public abstract void prepareToPlayExisting(@NonNull AudioSource audioSource);

    /**
     * Resets the player.
     **/
    public abstract void reset();

    public abstract void seek(int position);

    public abstract void setVolumePercentage(float percent);

    /**
     * Nullable, so callers need a fallback when no time is available.
     */
    @Nullable
    public abstract Integer getCurrentTime();

    /**
     * Returns a plain float with no null case, unlike getCurrentTime.
     */
    public abstract float getBufferedPercent();

}
