/*
 * Abstract callback that is registered with the disclaimer view model and told when its view state
 * changes.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Told when the disclaimer view state changes.
 */
@Keep
public abstract class DisclaimerViewModelObserverIntf {
  public abstract void disclaimerViewStateChanged();
}
