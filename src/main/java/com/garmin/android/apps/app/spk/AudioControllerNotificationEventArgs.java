/*
 * Immutable payload for a controller notification: the event kind, plus an optional audio id and
 * output type. It reaches Java through
 * AudioControllerObserverIntf.audioControllerNotificationEventOccurred, and toString prints all
 * three fields.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class AudioControllerNotificationEventArgs
{
    @NonNull
    @Keep
    final AudioControllerNotificationEvent mEventType;

    /**
     * Nullable, so a notification need not name a specific audio source.
     */
    @Nullable
    @Keep
    final String mAudioId;

    /**
     * Also nullable; consumers must handle a missing output type.
     */
    @Nullable
    @Keep
    final AudioOutputType mOutputType;

    @Keep
    public AudioControllerNotificationEventArgs(
            @NonNull AudioControllerNotificationEvent eventType,
            @Nullable String audioId,
            @Nullable AudioOutputType outputType)
    {
        // Only the event type is meant to be non-null, and that is not enforced here.
        this.mEventType = eventType;
        this.mAudioId = audioId;
        this.mOutputType = outputType;
    }

    @Nullable
    public String getAudioId() {
        return mAudioId;
    }

    @NonNull
    public AudioControllerNotificationEvent getEventType() {
        return mEventType;
    }

    @Nullable
    public AudioOutputType getOutputType() {
        return mOutputType;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "AudioControllerNotificationEventArgs{" +
                "mEventType=" + mEventType + "," +
                "mAudioId=" + mAudioId + "," +
                "mOutputType=" + mOutputType +
                "}";
    }
}
