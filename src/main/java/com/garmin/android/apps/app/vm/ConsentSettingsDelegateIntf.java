/*
 * Declares the abstract callbacks a Java screen subclasses so native consent settings code can
 * reach back into it, with @Keep keeping the names that native code looks up.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.service.PermissionType;

/**
 * Callback target that native code calls from the consent settings view model.
 */
@Keep
public abstract class ConsentSettingsDelegateIntf {
  public abstract void viewStateChanged();

  /**
   * The PermissionType value arrives from native code as given, and nothing here checks it for
   * null.
   */
  public abstract void requestPermission(PermissionType permission);

  public abstract void displayPrivacyPolicy();

  public abstract void goBack();
}
