package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent whenever the player renders a frame.
 */
@Keep
public class VideoFrameRenderedEvent {

    /**
     * Final, so each rendered-frame event keeps the time it was created with.
     */
    private final double mVideoTime;

    public VideoFrameRenderedEvent(double videoTime) {
        mVideoTime = videoTime;
    }

    public double getVideoTime() {
        return mVideoTime;
    }
}
