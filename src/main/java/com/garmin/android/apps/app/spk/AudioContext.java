/*
 * Immutable description of what an audio channel is doing: the channel state and substate, the
 * current audio id and token, and an optional position in milliseconds.
 * AudioChannelIntf.getContext returns it, and toString prints all five fields for logging.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class AudioContext
{
    @NonNull
    @Keep
    final ChannelState mState;

    @NonNull
    @Keep
    final ChannelSubstate mSubstate;

    @NonNull
    @Keep
    final String mAudioId;

    @NonNull
    @Keep
    final String mAudioToken;

    /**
     * The only field that may be null, so readers of getPositionInMs must handle a missing
     * position.
     */
    @Nullable
    @Keep
    final Integer mPositionInMs;

    @Keep
    public AudioContext(
            @NonNull ChannelState state,
            @NonNull ChannelSubstate substate,
            @NonNull String audioId,
            @NonNull String audioToken,
            @Nullable Integer positionInMs)
    {
        // Stored as given without checks, so the @NonNull rule for the other four fields depends
        // on callers.
        this.mState = state;
        this.mSubstate = substate;
        this.mAudioId = audioId;
        this.mAudioToken = audioToken;
        this.mPositionInMs = positionInMs;
    }

    @NonNull
    public String getAudioId() {
        return mAudioId;
    }

    @NonNull
    public String getAudioToken() {
        return mAudioToken;
    }

    @Nullable
    public Integer getPositionInMs() {
        return mPositionInMs;
    }

    @NonNull
    public ChannelState getState() {
        return mState;
    }

    @NonNull
    public ChannelSubstate getSubstate() {
        return mSubstate;
    }

    @Override
    public String toString() {
        // A null position prints as the text null.
        return "AudioContext{" +
                "mState=" + mState + "," +
                "mSubstate=" + mSubstate + "," +
                "mAudioId=" + mAudioId + "," +
                "mAudioToken=" + mAudioToken + "," +
                "mPositionInMs=" + mPositionInMs +
                "}";
    }
}
