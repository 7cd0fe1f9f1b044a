/*
 * Single callback telling an observer the viewport view state changed.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VideoEditViewportViewModelObserverIntf {
    public abstract void viewportViewStateChanged();
}
