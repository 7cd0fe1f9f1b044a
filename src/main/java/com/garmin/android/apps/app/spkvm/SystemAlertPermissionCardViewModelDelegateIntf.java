/*
 * Holds a view-state callback, implemented by subclassing and handed to
 * SystemAlertPermissionCardViewModelIntf.setDelegate.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class SystemAlertPermissionCardViewModelDelegateIntf {

    public abstract void viewStateChanged();
}
