/*
 * Subclasses receive three app-launch requests and one view-state-changed notice, and they must
 * implement every method.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the app migration card.
 */
@Keep
public abstract class AppMigrationCardDelegateIntf {
  public abstract void launchDezlApp();

  public abstract void launchDriveApp();

  public abstract void launchTreadApp();

  public abstract void viewStateChanged();
}
