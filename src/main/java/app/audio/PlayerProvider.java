package app.audio;

import android.content.Context;
import android.media.AudioManager;

import Y9.Intrinsics;

/**
 * Builds players whose audio attributes depend on the audio mode at creation time.
 */
public final class PlayerProvider {
    private final AudioManager audioManager;
    private final Context context;

    public PlayerProvider(Context aContext, AudioManager aAudioManager) {
        Intrinsics.e(aContext, "context");
        Intrinsics.e(aAudioManager, "audioManager");
        this.context = aContext;
        this.audioManager = aAudioManager;
    }

    public final com.google.android.exoplayer2.n_2 createPlayer() {
        com.google.android.exoplayer2.n_2 player = com.google.android.exoplayer2.c_2.b(this.context);
        // Audio attributes follow the current audio mode: normal mode or in-communication mode.
        if (this.audioManager.getMode() == 0) {
            player.z0(new c6.b_2.b_3().b(2).c(1).a());
        } else if (this.audioManager.getMode() == 3) {
            player.z0(new c6.b_2.b_3().b(1).c(2).a());
        }
        Intrinsics.b(player);
        return player;
    }
}
