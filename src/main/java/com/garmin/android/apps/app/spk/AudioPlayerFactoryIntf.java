/*
 * Abstract factory for the platform audio objects: a player, a media info display, a recorder, and
 * an audio session built from a numeric session id.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class AudioPlayerFactoryIntf
{
    public abstract AudioPlayerIntf createAudioPlayer();

    public abstract MediaInfoDisplayIntf createMediaInfoDisplay();

    public abstract AudioRecorderIntf createAudioRecorder();

    public abstract AudioSessionIntf createAudioSession(float audioSessionId);
}
