/*
 * Creates ExoPlayer instances whose audio attributes match the device's audio mode at the moment
 * of creation. Normal mode gets music content with media usage, and in-communication mode gets
 * speech with voice-communication usage. Any other mode keeps the player's default attributes. The
 * mode is read only inside createPlayer, so an existing player keeps its attributes when the mode
 * later changes.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.internal.Intrinsics;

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
        if (this.audioManager.getMode() == AudioManager.MODE_NORMAL) {
            // Passing false leaves audio focus handling off, so the player does not request focus
            // itself. The same holds for the speech attributes below.
            player.setAudioAttributes(new com.google.android.exoplayer2.audio.AudioAttributes.Builder().setContentType(com.google.android.exoplayer2.C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(com.google.android.exoplayer2.C.USAGE_MEDIA).build(), false);
        } else if (this.audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            player.setAudioAttributes(new com.google.android.exoplayer2.audio.AudioAttributes.Builder().setContentType(com.google.android.exoplayer2.C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(com.google.android.exoplayer2.C.USAGE_VOICE_COMMUNICATION).build(), false);
        }
        Intrinsics.checkNotNull(player);
        return player;
    }
}
