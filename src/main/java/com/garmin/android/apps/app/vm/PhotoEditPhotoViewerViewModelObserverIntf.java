package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 *
 * Photo Edit Photo Viewer interface for ViewModel events.
 *
 */
@Keep
public abstract class PhotoEditPhotoViewerViewModelObserverIntf {
    /**
     * Called when the view model's view state changes.
     */
    public abstract void photoViewerViewStateChanged();

    /**
     * Receives the path to show and the direction of the swipe that leads to it.
     */
    public abstract void swipeToPhotoView(String path, PhotoEditPhotoViewerSwipeDirection direction);
}
