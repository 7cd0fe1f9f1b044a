/*
 * Declares the player operations that StreamPlayer implements: pausing, stopping and closing,
 * rendering video and audio, scale and viewport setup, audio presence and state.
 */
package com.garmin.android.lib.video;

public interface VideoPlayer {

    void closePlayer();

    boolean hasAudio();

    void pause();

    void render();

    boolean renderAudio();

    void setupScale(int scaleWidth, int scaleHeight);

    void setupViewport(int viewportWidth, int viewportHeight);

    PlayerState state();

    void stop();
}
