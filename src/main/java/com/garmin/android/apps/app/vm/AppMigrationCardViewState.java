/*
 * Carries the elements of the migration card: title and description labels, a launcher background
 * view, and launch and dismiss buttons. Each is set once in the constructor and returned unchanged
 * by its getter.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the app migration card.
 */
@Keep
public final class AppMigrationCardViewState {
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final View mAppLauncherBackgroundView;
  /*package*/ final TextButton mLaunchAppButton;
  /*package*/ final TextButton mDismissButton;

  public AppMigrationCardViewState(
          Label titleLabel,
          Label descriptionLabel,
          View appLauncherBackgroundView,
          TextButton launchAppButton,
          TextButton dismissButton) {
    // References are kept as passed, with no null check or copy, so a null argument reads back as
    // null.
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mAppLauncherBackgroundView = appLauncherBackgroundView;
    this.mLaunchAppButton = launchAppButton;
    this.mDismissButton = dismissButton;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public View getAppLauncherBackgroundView() {
    return this.mAppLauncherBackgroundView;
  }

  public TextButton getLaunchAppButton() {
    return this.mLaunchAppButton;
  }

  public TextButton getDismissButton() {
    return this.mDismissButton;
  }

  @Override
  public String toString() {
    // Without equals or hashCode overrides, two states with equal elements are still different
    // objects to equals. Concatenation prints any null field as null.
    return "AppMigrationCardViewState{"
            + "mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mAppLauncherBackgroundView="
            + mAppLauncherBackgroundView
            + ",mLaunchAppButton="
            + mLaunchAppButton
            + ",mDismissButton="
            + mDismissButton
            + "}";
  }
}
