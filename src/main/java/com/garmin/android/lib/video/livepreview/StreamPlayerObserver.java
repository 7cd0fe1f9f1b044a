/*
 * Each callback looks the view up again and maps to a single call on it. The open-error and
 * state-change callbacks also need the view to still hold a player, so they do nothing once the
 * view has dropped it.
 */
package com.garmin.android.lib.video.livepreview;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.video.StreamPlayerObserverIntf;

import java.lang.ref.WeakReference;

/**
 * What the stream player reports, passed on to its StreamView: opened, state changes, frames,
 * redraw requests, errors and the end of the stream. The view is held weakly, so a player that
 * outlives its view reports to no one.
 */
public class StreamPlayerObserver extends StreamPlayerObserverIntf {
    private static final String TAG = "StreamPlayerObserver";
    /**
     * Weak, so the observer keeps no view alive after the view is gone.
     */
    private final WeakReference<StreamView> viewRef;

    public StreamPlayerObserver(StreamView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void invalidateRequested() {
        StreamView view = viewRef.get();
        if (view != null) {
            view.restartRendering();
        }
    }

    @Override
    public void streamPlayerFrameRendered() {
        // Runs on every rendered frame, so notifyStarted is called repeatedly, not just once.
        StreamView view = viewRef.get();
        if (view != null) {
            view.notifyStarted();
        }
    }

    @Override
    public void streamPlayerOpenErrorOccured(String error) {
        // The error is logged even when no view is left to tell.
        AppLogger.error(TAG, "stream player open error: " + error);
        StreamView view = viewRef.get();
        if (view != null && view.getPlayer() != null) {
            view.notifyReleased();
        }
    }

    @Override
    public void streamPlayerOpened() {
        StreamView view = viewRef.get();
        if (view != null) {
            view.postOpenedCheck();
        }
    }

    @Override
    public void streamPlayerStateChanged() {
        StreamView view = viewRef.get();
        // A state change closes the player asynchronously, and only while the view still holds
        // one.
        if (view != null && view.getPlayer() != null) {
            view.closePlayerAsync();
        }
    }

    @Override
    public void streamPlayerVideoEnded() {
        StreamView view = viewRef.get();
        if (view != null) {
            view.notifyStopped();
        }
    }
}
