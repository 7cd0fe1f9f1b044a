/*
 * Value holder for the dashboard card that launches another app: a background view, title and
 * description labels, a launch button and a dismiss button. Fields are fixed at construction and
 * read through getters. equals compares all five with Objects.equals, and hashCode folds the same
 * five in the same order, so equal states have equal hashes. toString prints every field, nulls
 * included.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The dashboard's voice assistant app card.
 */
@Keep
public final class AlexaAppLauncherViewState {
  /*package*/ final View mAlexaAppLauncherBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mLaunchAlexaButton;
  /*package*/ final TextButton mDismissButton;

  /**
   * Stores the arguments as given with no null checks.
   */
  public AlexaAppLauncherViewState(
          View alexaAppLauncherBackgroundView,
          Label titleLabel,
          Label descriptionLabel,
          TextButton launchAlexaButton,
          TextButton dismissButton) {
    this.mAlexaAppLauncherBackgroundView = alexaAppLauncherBackgroundView;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mLaunchAlexaButton = launchAlexaButton;
    this.mDismissButton = dismissButton;
  }

  public View getAlexaAppLauncherBackgroundView() {
    return this.mAlexaAppLauncherBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getLaunchAlexaButton() {
    return this.mLaunchAlexaButton;
  }

  public TextButton getDismissButton() {
    return this.mDismissButton;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without reaching the cast.
    if (!(obj instanceof AlexaAppLauncherViewState)) {
      return false;
    }
    AlexaAppLauncherViewState other = (AlexaAppLauncherViewState) obj;
    // Objects.equals counts two nulls as equal and otherwise calls equals on the first value, so
    // each component type decides what equal means for it.
    return java.util.Objects.equals(this.mAlexaAppLauncherBackgroundView, other.mAlexaAppLauncherBackgroundView) &&
        java.util.Objects.equals(this.mTitleLabel, other.mTitleLabel) &&
        java.util.Objects.equals(this.mDescriptionLabel, other.mDescriptionLabel) &&
        java.util.Objects.equals(this.mLaunchAlexaButton, other.mLaunchAlexaButton) &&
        java.util.Objects.equals(this.mDismissButton, other.mDismissButton);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Example with a background whose hashCode is 5 and four null fields: 17 * 31 + 5 = 532, then
    // 532 * 31 = 16,492, then 511,252, then 15,848,812, then 491,313,172. Every step here fits in
    // an int.
    hashCode = hashCode * 31 + (mAlexaAppLauncherBackgroundView == null ? 0 : mAlexaAppLauncherBackgroundView.hashCode());
    hashCode = hashCode * 31 + (mTitleLabel == null ? 0 : mTitleLabel.hashCode());
    hashCode = hashCode * 31 + (mDescriptionLabel == null ? 0 : mDescriptionLabel.hashCode());
    hashCode = hashCode * 31 + (mLaunchAlexaButton == null ? 0 : mLaunchAlexaButton.hashCode());
    hashCode = hashCode * 31 + (mDismissButton == null ? 0 : mDismissButton.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "AlexaAppLauncherViewState{"
            + "mAlexaAppLauncherBackgroundView="
            + mAlexaAppLauncherBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mLaunchAlexaButton="
            + mLaunchAlexaButton
            + ",mDismissButton="
            + mDismissButton
            + "}";
  }
}
