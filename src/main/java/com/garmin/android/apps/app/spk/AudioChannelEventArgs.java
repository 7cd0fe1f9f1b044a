/*
 * Immutable record of one audio channel event: which event, on which channel type, for which audio
 * id and token, plus an optional current time. Instances reach observers through
 * AudioChannelObserverIntf.audioChannelEventOccurred, and the @Keep annotations stop shrinkers
 * from removing or renaming the fields and constructor.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class AudioChannelEventArgs
{

    @NonNull
    @Keep
    final AudioChannelEvent mEventType;

    @NonNull
    @Keep
    final AudioChannelType mChannelType;

    @NonNull
    @Keep
    final String mAudioId;

    @NonNull
    @Keep
    final String mAudioToken;

    @Keep
    final Integer mCurrentTime;

    @Keep
    public AudioChannelEventArgs(
            @NonNull AudioChannelEvent eventType,
            @NonNull AudioChannelType channelType,
            @NonNull String audioId,
            @NonNull String audioToken,
            Integer currentTime)
    {
        // Values are stored as given; the @NonNull annotations are not checked at runtime, so the
        // non-null rule depends on callers.
        this.mEventType = eventType;
        this.mChannelType = channelType;
        this.mAudioId = audioId;
        this.mAudioToken = audioToken;
        this.mCurrentTime = currentTime;
    }

    @NonNull
    public String getAudioId() {
        return mAudioId;
    }

    @NonNull
    public String getAudioToken() {
        return mAudioToken;
    }

    @NonNull
    public AudioChannelType getChannelType() {
        return mChannelType;
    }

    @Nullable
    public Integer getCurrentTime() {
        return mCurrentTime;
    }

    @NonNull
    public AudioChannelEvent getEventType() {
        return mEventType;
    }

    @Override
    public String toString() {
        // Concatenates every field, so a null current time prints as the text null.
        return "AudioChannelEventArgs{" +
                "mEventType=" + mEventType + "," +
                "mChannelType=" + mChannelType + "," +
                "mAudioId=" + mAudioId + "," +
                "mAudioToken=" + mAudioToken + "," +
                "mCurrentTime=" + mCurrentTime +
                "}";
    }
}
