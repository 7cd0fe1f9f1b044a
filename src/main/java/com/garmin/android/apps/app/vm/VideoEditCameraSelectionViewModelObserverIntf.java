package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Video edit module View Model Observer Interface.
 */
@Keep
public abstract class VideoEditCameraSelectionViewModelObserverIntf {

    /**
     * Subclasses get cameraSelectionViewStateChanged after registering, and should read the new
     * state with getViewState.
     */
    public VideoEditCameraSelectionViewModelObserverIntf() {}

    public abstract void cameraSelectionViewStateChanged();
}
