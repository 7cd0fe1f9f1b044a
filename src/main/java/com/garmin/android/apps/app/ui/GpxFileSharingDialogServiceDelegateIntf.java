/*
 * Two no-argument callbacks that a subclass implements to show and hide this sharing dialog.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

@Keep
public abstract class GpxFileSharingDialogServiceDelegateIntf {
    public abstract void dismissGpxFileSharingDialog();

    public abstract void displayGpxFileSharingDialog();
}
