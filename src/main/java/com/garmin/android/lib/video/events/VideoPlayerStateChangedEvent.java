package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import com.garmin.android.lib.video.PlayerState;

/**
 * Event that is sent when the state of the player has changed
 */
@Keep
public class VideoPlayerStateChangedEvent {

    private final PlayerState mState;

    /**
     * Final field; the state is fixed at creation, and null is stored unchanged.
     */
    public VideoPlayerStateChangedEvent(PlayerState state) {
        mState = state;
    }

    public PlayerState state() {
        return mState;
    }
}
