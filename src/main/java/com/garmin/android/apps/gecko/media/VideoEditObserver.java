/*
 * Relays player events from the video edit player view model's observer base class to a
 * VideoEditObserverCallback held through a weak reference, dropping each event once that callback
 * has been collected. Two capitalized base-class methods map to on-prefixed callback methods, and
 * the other two keep their names.
 */
package com.garmin.android.apps.gecko.media;

import com.garmin.android.apps.app.vm.VideoEditPlayerViewModelObserverIntf;
import com.garmin.android.lib.video.PlayerState;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer class that mainly serves to make classes weakly
 * coupled to the VideoEditPlayerViewModelIntf.
 */
public final class VideoEditObserver extends VideoEditPlayerViewModelObserverIntf {
    /**
     * Weak, so the registered observer does not keep the callback's owner reachable; every
     * override tolerates get() returning null.
     */
    private final WeakReference callbackRef;

    /**
     * The interface Video edit observer callback.
     */
    public interface VideoEditObserverCallback {
        void onPlayerOpenError(String error);
        void playerViewStateChanged();
        void requestPlayer();
        void onPlayerStateChanged(PlayerState playerState);
    }

    /**
     * Instantiates a new Video edit observer.
     *
     * @param aCallback the callback
     */
    public VideoEditObserver(VideoEditObserverCallback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void PlayerOpenError(String aError) {
        // The error string is checked before the lookup, so a null error throws even when no
        // callback is alive.
        Intrinsics.checkNotNullParameter(aError, "aError");
        VideoEditObserverCallback videoEditObserverCallback = (VideoEditObserverCallback) this.callbackRef.get();
        if (videoEditObserverCallback != null) {
            videoEditObserverCallback.onPlayerOpenError(aError);
        }
    }

    @Override
    public void PlayerStateChanged(PlayerState aPlayerState) {
        Intrinsics.checkNotNullParameter(aPlayerState, "aPlayerState");
        VideoEditObserverCallback videoEditObserverCallback = (VideoEditObserverCallback) this.callbackRef.get();
        if (videoEditObserverCallback != null) {
            videoEditObserverCallback.onPlayerStateChanged(aPlayerState);
        }
    }

    @Override
    public void playerViewStateChanged() {
        VideoEditObserverCallback videoEditObserverCallback = (VideoEditObserverCallback) this.callbackRef.get();
        if (videoEditObserverCallback != null) {
            videoEditObserverCallback.playerViewStateChanged();
        }
    }

    @Override
    public void requestPlayer() {
        VideoEditObserverCallback videoEditObserverCallback = (VideoEditObserverCallback) this.callbackRef.get();
        if (videoEditObserverCallback != null) {
            videoEditObserverCallback.requestPlayer();
        }
    }
}
