/*
 * Lists the events a stream player reports to an observer: invalidate requests, rendered frames,
 * an open failure with an error string, a successful open, state changes and end of video.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public abstract class StreamPlayerObserverIntf {
    public abstract void invalidateRequested();

    public abstract void streamPlayerFrameRendered();

    public abstract void streamPlayerOpenErrorOccured(String error);

    public abstract void streamPlayerOpened();

    public abstract void streamPlayerStateChanged();

    public abstract void streamPlayerVideoEnded();
}
