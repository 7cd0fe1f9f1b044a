package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent when the player has encountered an error opening a video.
 */
@Keep
public class PlayerOpenErrorEvent {

    private String mErrorMessage;

    /**
     * Holds the message as given; a null message is stored and returned unchanged.
     */
    public PlayerOpenErrorEvent(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getError() {
        return mErrorMessage;
    }
}
