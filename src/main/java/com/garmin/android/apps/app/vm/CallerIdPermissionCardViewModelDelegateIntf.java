/*
 * Single callback for a delegate passed to CallerIdPermissionCardViewModelIntf.setDelegate.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class CallerIdPermissionCardViewModelDelegateIntf {
  public abstract void viewStateChanged();
}
