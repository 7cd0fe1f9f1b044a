/*
 * Single callback through which native code passes the non-null name of a file for the UI to offer
 * for sharing.
 */
package com.garmin.android.apps.app.filesharing;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Callback through which the native GPX file-sharing view model names the file to share.
 */
@Keep
public abstract class GpxFileSharingViewModelDelegateIntf {
    public abstract void shareFile(@NonNull String fileName);
}
