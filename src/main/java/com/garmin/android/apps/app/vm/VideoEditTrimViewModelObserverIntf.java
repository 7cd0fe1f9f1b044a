/*
 * Single callback signalling a change in the trim view state.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VideoEditTrimViewModelObserverIntf {
    public abstract void trimViewStateChanged();
    
}
