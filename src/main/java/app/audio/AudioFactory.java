/*
 * Builds the audio objects the shared player-factory interface asks for, handing each one
 * collaborators injected once through the constructor. createAudioPlayer and createAudioSession
 * make a new object per call, and each player gets its own PlayerProvider. createAudioRecorder
 * returns a fresh recorder that needs none of the injected objects. createMediaInfoDisplay returns
 * the single display the factory was given, so players, sessions and callers all share that
 * instance.
 */
package app.audio;

import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.media.AudioManager;

import androidx.mediarouter.media.MediaRouter;

import com.garmin.android.apps.app.spk.AudioPlayerFactoryIntf;
import com.garmin.android.apps.app.spk.AudioPlayerIntf;
import com.garmin.android.apps.app.spk.AudioRecorderIntf;
import com.garmin.android.apps.app.spk.AudioSessionIntf;
import com.garmin.android.apps.app.spk.MediaInfoDisplayIntf;
import com.garmin.android.lib.network.NetworkConnectivityMonitor;

public class AudioFactory extends AudioPlayerFactoryIntf {
    private final A2dpProvider a2dpProvider;
    private final AudioManager audioManager;
    private final Context context;
    private final MediaInfoDisplayImpl mediaInfoDisplay;
    private final NetworkConnectivityMonitor networkClient;
    private final MediaRouter sessionConfig;
    private final VolumeController volumeController;

    public AudioFactory(Context context, NetworkConnectivityMonitor networkClient, VolumeController volumeController, AudioManager audioManager, A2dpProvider a2dpProvider, MediaInfoDisplayImpl mediaInfoDisplay, MediaRouter sessionConfig) {
        this.context = context;
        this.networkClient = networkClient;
        this.volumeController = volumeController;
        this.audioManager = audioManager;
        this.a2dpProvider = a2dpProvider;
        this.mediaInfoDisplay = mediaInfoDisplay;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public AudioPlayerIntf createAudioPlayer() {
        // The user agent comes from ExoPlayer's Util.getUserAgent, applied to a string resource of
        // the app.
        return new ExoAudioPlayer(Util.getUserAgent(this.context, this.context.getString(2131886540)), this.context, this.networkClient, new PlayerProvider(this.context, this.audioManager), this.mediaInfoDisplay);
    }

    @Override
    public AudioRecorderIntf createAudioRecorder() {
        return new AudioRecorder();
    }

    @Override
    public AudioSessionIntf createAudioSession(float volume) {
        // Every session receives the same VolumeController and A2dpProvider, so the volume cap
        // state and A2DP tracking are common to all sessions.
        return new AndroidAudioSession(this.context, volume, this.volumeController, this.a2dpProvider, this.mediaInfoDisplay, this.sessionConfig);
    }

    @Override
    public MediaInfoDisplayIntf createMediaInfoDisplay() {
        return this.mediaInfoDisplay;
    }
}
