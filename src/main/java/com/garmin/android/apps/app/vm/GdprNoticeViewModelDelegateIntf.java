/*
 * Declares the two callbacks the notice view model makes: one when its properties change, and one
 * to open the privacy policy page.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the data protection notice.
 */
@Keep
public abstract class GdprNoticeViewModelDelegateIntf {
  public abstract void gdprNoticePropertiesChanged();

  public abstract void openPrivacyPolicyPage();
}
