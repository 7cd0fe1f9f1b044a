/*
 * Subclasses implement one abstract open request for each of three target apps; there is no
 * state-changed callback here.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls to open the other app.
 */
@Keep
public abstract class AppRedirectionViewModelDelegateIntf {
  public abstract void openDezl();

  public abstract void openDrive();

  public abstract void openTread();
}
