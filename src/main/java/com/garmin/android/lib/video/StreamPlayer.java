/*
 * Adapts a native-backed StreamPlayerIntf, obtained from a StreamPlayerFactory2, to the
 * VideoPlayer interface. Most methods pass the call straight to that player. Opening a stream,
 * observers and the continuity monitor are reachable only through getPlayerImpl. duration always
 * returns 0 and seek always throws.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ScrollEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;

import app.video.StreamPlayerFactory2;

@Keep
public class StreamPlayer implements VideoPlayer {
    private static final String TAG = StreamPlayer.class.getSimpleName();

    private StreamPlayerIntf mPlayer;

    public StreamPlayer(StreamPlayerFactory2 playerFactory, TouchEventHandlerIntf touchHandler, ScrollEventHandlerIntf scrollHandler, StreamPlayerType playerType) {
        // The touch and scroll handlers and the player type are handed to the factory; this class
        // keeps none of them.
        mPlayer = playerFactory.createStreamPlayer(touchHandler, scrollHandler, playerType);
    }

    @Override
    public void closePlayer() {
        mPlayer.close();
    }

    public double duration() {
        return 0;
    }

    public StreamPlayerIntf getPlayerImpl() {
        return mPlayer;
    }

    public double getPosition() {
        return mPlayer.position();
    }

    public boolean hasAudio() {
        return mPlayer.hasAudio();
    }

    public boolean isOpen() {
        return mPlayer.isOpen();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    public void render() {
        // The boolean that the native render returns is discarded here.
        mPlayer.render();
    }

    @Override
    public boolean renderAudio() {
        return mPlayer.renderAudio();
    }

    public void resume() {
        mPlayer.resume();
    }

    public void seek(double seconds) {
        // Throws on every call, so code that handles players generically must not seek a
        // StreamPlayer.
        throw new UnsupportedOperationException("Seek not valid for StreamPlayer");
    }

    public void setupScale(int scaleWidth, int scaleHeight) {
        mPlayer.setupScale(scaleWidth, scaleHeight);
    }

    public void setupViewport(int viewportWidth, int viewportHeight) {
        mPlayer.setupViewport(viewportWidth, viewportHeight);
    }

    public void start() {
        mPlayer.start();
    }

    public PlayerState state() {
        return mPlayer.state();
    }

    public void stop() {
        mPlayer.stop();
    }
}
