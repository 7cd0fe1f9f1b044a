/*
 * Immutable pair of AudioInterruptionMethod values, one for before playback and one for during
 * playback; both are required and both are printed by toString.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class AudioInterruptionLocation
{
    @NonNull
    @Keep
    final AudioInterruptionMethod mBeforePlayback;

    @NonNull
    @Keep
    final AudioInterruptionMethod mDuringPlayback;

    @Keep
    public AudioInterruptionLocation(
            @NonNull AudioInterruptionMethod beforePlayback,
            @NonNull AudioInterruptionMethod duringPlayback)
    {
        // No null checks are made; both fields rely on callers honouring @NonNull.
        this.mBeforePlayback = beforePlayback;
        this.mDuringPlayback = duringPlayback;
    }

    @NonNull
    public AudioInterruptionMethod getBeforePlayback() {
        return mBeforePlayback;
    }

    @NonNull
    public AudioInterruptionMethod getDuringPlayback() {
        return mDuringPlayback;
    }

    @Override
    public String toString() {
        // Unlike AudioOutput, this class defines no equals or hashCode, so two instances compare
        // by identity.
        return "AudioInterruptionLocation{" +
                "mBeforePlayback=" + mBeforePlayback + "," +
                "mDuringPlayback=" + mDuringPlayback +
                "}";
    }
}
