/*
 * Bridges the shared photo viewer model's observer callbacks to a SavedLocationsListener held
 * through a WeakReference, so registering this observer does not keep the listener alive. Each
 * callback looks the listener up again and is silently dropped once the listener has been
 * collected.
 */
package com.garmin.android.apps.gecko.media;

import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerSwipeDirection;
import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditPhotoViewerObserver extends PhotoEditPhotoViewerViewModelObserverIntf {
    private final WeakReference<SavedLocationsListener> callbackRef;

    /**
     * A listener is required at construction, and the reference is never replaced afterwards.
     */
    public PhotoEditPhotoViewerObserver(SavedLocationsListener aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference<>(aCallback);
    }

    @Override
    public void photoViewerViewStateChanged() {
        SavedLocationsListener savedLocationsListener = this.callbackRef.get();
        if (savedLocationsListener != null) {
            savedLocationsListener.onViewStateChanged();
        }
    }

    @Override
    public void swipeToPhotoView(String aPhotoFilePath, PhotoEditPhotoViewerSwipeDirection aSwipeDirection) {
        Intrinsics.checkNotNullParameter(aPhotoFilePath, "aPhotoFilePath");
        Intrinsics.checkNotNullParameter(aSwipeDirection, "aSwipeDirection");
        SavedLocationsListener savedLocationsListener = this.callbackRef.get();
        if (savedLocationsListener != null) {
            savedLocationsListener.onSwipeToPhotoView(aPhotoFilePath, aSwipeDirection);
        }
    }

    /**
     * Receives the forwarded callbacks. In this code MediaViewModel implements it.
     */
    public interface SavedLocationsListener {
        void onSwipeToPhotoView(String photoFilePath, PhotoEditPhotoViewerSwipeDirection swipeDirection);

        void onViewStateChanged();
    }
}
