package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent when the player reports that no camera was found.
 */
@Keep
public class PlayerNoCameraErrorEvent {

    private String mErrorMessage;

    /**
     * Holds the message as given; a null message is stored and returned unchanged.
     */
    public PlayerNoCameraErrorEvent(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getError() {
        return mErrorMessage;
    }
}
