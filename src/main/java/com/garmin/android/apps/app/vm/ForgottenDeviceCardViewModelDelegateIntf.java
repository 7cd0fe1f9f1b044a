/*
 * Abstract callback, installed through the forgotten device card view model's setDelegate, that is
 * told when view state changes.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the forgotten device card.
 */
@Keep
public abstract class ForgottenDeviceCardViewModelDelegateIntf {
  public abstract void viewStateChanged();
}
