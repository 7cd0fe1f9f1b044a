package app.audio;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds players whose audio attributes depend on the audio mode at creation time.
 */
public final class PlayerProvider {
    private final AudioManager audioManager;
    private final Context context;

    public PlayerProvider(Context aContext, AudioManager aAudioManager) {
        Intrinsics.checkNotNullParameter(aContext, "context");
        Intrinsics.checkNotNullParameter(aAudioManager, "audioManager");
        this.context = aContext;
        this.audioManager = aAudioManager;
    }

    public final com.google.android.exoplayer2.ExoPlayer createPlayer() {
        com.google.android.exoplayer2.ExoPlayer player = new com.google.android.exoplayer2.ExoPlayer.Builder(this.context).build();
        // Audio attributes follow the current audio mode: normal mode or in-communication mode.
        if (this.audioManager.getMode() == 0) {
            player.setAudioAttributes(new com.google.android.exoplayer2.audio.AudioAttributes.Builder().setContentType(2).setUsage(1).build(), false);
        } else if (this.audioManager.getMode() == 3) {
            player.setAudioAttributes(new com.google.android.exoplayer2.audio.AudioAttributes.Builder().setContentType(1).setUsage(2).build(), false);
        }
        Intrinsics.checkNotNull(player);
        return player;
    }
}
