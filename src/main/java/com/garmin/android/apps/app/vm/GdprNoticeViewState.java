/*
 * Carries one immutable snapshot of the data protection notice page, filled in a single
 * constructor call and read through getters that return each part unchanged. It has no equals or
 * hashCode, so snapshots compare by reference.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the data protection notice page.
 */
@Keep
public final class GdprNoticeViewState {
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final View mPageBody;
  /*package*/ final Label mGdprTitle;
  /*package*/ final Label mGdprBody;
  /*package*/ final TextButton mPrivacyPolicyButton;
  /*package*/ final TextButton mContinueButton;

  /**
   * Assigns each argument straight to its final field with no copying or null check, so the
   * snapshot shares the same part objects that were passed in.
   */
  public GdprNoticeViewState(
          NavigationBar androidNavBar,
          View pageBody,
          Label gdprTitle,
          Label gdprBody,
          TextButton privacyPolicyButton,
          TextButton continueButton) {
    this.mAndroidNavBar = androidNavBar;
    this.mPageBody = pageBody;
    this.mGdprTitle = gdprTitle;
    this.mGdprBody = gdprBody;
    this.mPrivacyPolicyButton = privacyPolicyButton;
    this.mContinueButton = continueButton;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public View getPageBody() {
    return this.mPageBody;
  }

  public Label getGdprTitle() {
    return this.mGdprTitle;
  }

  public Label getGdprBody() {
    return this.mGdprBody;
  }

  public TextButton getPrivacyPolicyButton() {
    return this.mPrivacyPolicyButton;
  }

  public TextButton getContinueButton() {
    return this.mContinueButton;
  }

  @Override
  public String toString() {
    // Concatenation renders each part through its own toString and prints null for a missing part.
    return "GdprNoticeViewState{"
            + "mAndroidNavBar="
            + mAndroidNavBar
            + ",mPageBody="
            + mPageBody
            + ",mGdprTitle="
            + mGdprTitle
            + ",mGdprBody="
            + mGdprBody
            + ",mPrivacyPolicyButton="
            + mPrivacyPolicyButton
            + ",mContinueButton="
            + mContinueButton
            + "}";
  }
}
