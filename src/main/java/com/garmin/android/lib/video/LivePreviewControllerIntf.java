/*
 * Declares control of a live preview: state reads, observer registration and removal, a continuity
 * monitor, player setup, clearing, stopping and access to the stream player.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public abstract class LivePreviewControllerIntf {
    public abstract LivePreviewState getState();
    public abstract void registerObserver(LivePreviewObserverIntf observer);
    public abstract void unregisterObserver(LivePreviewObserverIntf observer);
    public abstract void setContinuityMonitor(StreamContinuityMonitorIntf monitor);
    public abstract void beginPlayerSetup();
    public abstract void clear();
    public abstract void stop();
    public abstract StreamPlayerIntf streamPlayer();
}
