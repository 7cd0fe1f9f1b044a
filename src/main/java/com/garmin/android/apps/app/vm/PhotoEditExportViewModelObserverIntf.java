/*
 * Single callback, exportViewStateChanged, for objects passed to registerObserver.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class PhotoEditExportViewModelObserverIntf {
    public abstract void exportViewStateChanged();
}
