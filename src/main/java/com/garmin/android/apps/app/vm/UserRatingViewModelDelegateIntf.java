/*
 * A Java subclass implements five no-argument callbacks: one that signals a changed view state,
 * three actions and a dismissal. UserRatingViewModelIntf.setDelegate installs it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the user rating view model.
 */
@Keep
public abstract class UserRatingViewModelDelegateIntf {
  public abstract void viewStateChanged();

  public abstract void primaryAction();

  public abstract void alternatePrimaryAction();

  public abstract void secondaryAction();

  public abstract void dismissAction();
}
