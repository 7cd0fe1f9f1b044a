/*
 * Immutable snapshot of a playback change: a float volume, a PlaybackState and an integer
 * position, read back through getters. Without equals or hashCode overrides, events compare by
 * identity only.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class PlaybackEvent {

    final float mVolume;

    final PlaybackState mState;

    final int mPosition;

    public PlaybackEvent(
            float volume,
            PlaybackState state,
            int position) {
        this.mVolume = volume;
        this.mState = state;
        this.mPosition = position;
    }

    public float getVolume() {
        return mVolume;
    }

    public PlaybackState getState() {
        return mState;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public String toString() {
        // The float volume prints in Java's default float form, for example 1 as 1.0 and 0.5 as
        // 0.5.
        return "PlaybackEvent{"
                + "mVolume=" + mVolume
                + "," + "mState=" + mState
                + "," + "mPosition=" + mPosition
                + "}";
    }
}
