/*
 * Adapts a native-backed AsyncProjectPlayerIntf to the VideoPlayer interface by forwarding nearly
 * every call to the wrapped player. Closing is the only method that takes more than one step, and
 * setupViewport does nothing. The methods without an override add starting, resuming, duration,
 * seeking and state queries beyond the interface, and they also expose the wrapped player itself.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

/**
 * AsyncProjectPlayer is a java wrapper around the native AsyncProjectPlayerIntf.
 * It drives the video player by providing the native player.
 */
@Keep
public class AsyncProjectPlayer implements VideoPlayer {

    /**
     * The player is set once in the constructor and never null-checked, so a null player makes
     * each forwarding call throw NullPointerException.
     */
    private AsyncProjectPlayerIntf mPlayer;

    public AsyncProjectPlayer(AsyncProjectPlayerIntf player)
    {
        mPlayer = player;
    }

    @Override
    public void setupViewport(int width, int height)
    {
        // Intentionally does nothing.
    }

    @Override
    public void setupScale(int width, int height)
    {
        mPlayer.setupScale(width, height);
    }

    @Override
    public boolean hasAudio()
    {
        return mPlayer.hasAudio();
    }

    public void start()
    {
        mPlayer.start();
    }

    // Render is responsible for displaying the next video frame.
    @Override
    public void render()
    {
        // The native render returns a boolean, which is discarded here because this override
        // returns void.
        mPlayer.render();
    }

    @Override
    public boolean renderAudio()
    {
        return mPlayer.renderAudio();
    }

    @Override
    public PlayerState state()
    {
        return mPlayer.state();
    }

    public PlayerState requestedState()
    {
        return mPlayer.requestedState();
    }

    @Override
    public void pause()
    {
        mPlayer.pause();
    }

    public void resume()
    {
        mPlayer.resume();
    }

    /**
     * Closes the native player.
     * Calls cleanup of native player after calling close.
     */
    @Override
    public void closePlayer()
    {
        // close runs before cleanUp. The wrapped player stays referenced afterwards, so
        // getNativePlayer still returns it.
        mPlayer.close();
        mPlayer.cleanUp();
    }

    @Override
    public void stop()
    {
        mPlayer.stop();
    }

    public double duration()
    {
        return mPlayer.duration();
    }

    public double getPosition()
    {
        // This accessor reads position() from the wrapped player under a getter-style name.
        return mPlayer.position();
    }

    public void seek(double pos)
    {
        mPlayer.seek(pos);
    }

    public boolean isOpen()
    {
        return mPlayer.isOpen();
    }

    public boolean isUserSeeking()
    {
        return mPlayer.isUserSeeking();
    }

    public void beginUserSeek()
    {
        mPlayer.beginUserSeek();
    }

    public void endUserSeek()
    {
        mPlayer.endUserSeek();
    }

    public boolean resumeOnEndUserSeek()
    {
        return mPlayer.resumeOnEndUserSeek();
    }

    public AsyncProjectPlayerIntf getNativePlayer()
    {
        return mPlayer;
    }
}
