package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Video edit module View Model Observer Interface.
 */
@Keep
public abstract class VideoEditExportViewModelObserverIntf {

    /**
     * Called after a change in export state; pull the details with getViewState.
     */
    public VideoEditExportViewModelObserverIntf() {}

    public abstract void exportViewStateChanged();
}
