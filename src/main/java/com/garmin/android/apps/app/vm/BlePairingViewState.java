package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Immutable snapshot of every control on the pairing screen; all fields are final, and a new state
 * must be fetched to see a change.
 */
@Keep
public final class BlePairingViewState {
  /** The View that shows the Navigation Bar */
  /*package*/ final View mNavBar;
  /** Android Navigation Bar object */
  /*package*/ final NavigationBar mAndroidNavBar;
  /** The Navigation Bar back button */
  /*package*/ final IconTextButton mBackButton;
  /** The View that shows the page background */
  /*package*/ final View mPageBackground;
  /** The Navigation Bar title */
  /*package*/ final Label mNavTitle;
  /** The View that holds the device image */
  /*package*/ final View mDeviceImageBackground;
  /** The device image */
  /*package*/ final ImageView mDeviceImage;
  /** The View that holds the device animation */
  /*package*/ final View mDeviceAnimationImageBackground;
  /** The device animation name */
  /*package*/ final String mDeviceAnimation;
  /** The pairing progress bar */
  /*package*/ final ProgressBar mProgress;
  /** State label (1st row) */
  /*package*/ final Label mStatusLabel;
  /** State label (2nd row) */
  /*package*/ final Label mStatusInfoLabel;
  /** Main button */
  /*package*/ final TextButton mActionButton;
  /** Help button */
  /*package*/ final TextButton mHelpButton;
  /** Settings button */
  /*package*/ final TextButton mSettingsButton;

  /**
   * The argument order is fixed, because native code calls this constructor positionally;
   * reordering parameters means changing that side as well.
   */
  public BlePairingViewState(
          View navBar,
          NavigationBar androidNavBar,
          IconTextButton backButton,
          View pageBackground,
          Label navTitle,
          View deviceImageBackground,
          ImageView deviceImage,
          View deviceAnimationImageBackground,
          String deviceAnimation,
          ProgressBar progress,
          Label statusLabel,
          Label statusInfoLabel,
          TextButton actionButton,
          TextButton helpButton,
          TextButton settingsButton) {
    // References are stored without copying or null checks, so any field may be null if the native
    // side passes null.
    this.mNavBar = navBar;
    this.mAndroidNavBar = androidNavBar;
    this.mBackButton = backButton;
    this.mPageBackground = pageBackground;
    this.mNavTitle = navTitle;
    this.mDeviceImageBackground = deviceImageBackground;
    this.mDeviceImage = deviceImage;
    this.mDeviceAnimationImageBackground = deviceAnimationImageBackground;
    // This holds only the animation's name, not an animation object; resolving the name is left to
    // the caller.
    this.mDeviceAnimation = deviceAnimation;
    this.mProgress = progress;
    this.mStatusLabel = statusLabel;
    this.mStatusInfoLabel = statusInfoLabel;
    this.mActionButton = actionButton;
    this.mHelpButton = helpButton;
    this.mSettingsButton = settingsButton;
  }

  /** Main button */
  public TextButton getActionButton() {
    return this.mActionButton;
  }

  /** Android Navigation Bar object */
  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  /** The Navigation Bar back button */
  public IconTextButton getBackButton() {
    return this.mBackButton;
  }

  /** The device animation name */
  public String getDeviceAnimation() {
    return this.mDeviceAnimation;
  }

  /** The View that holds the device animation */
  public View getDeviceAnimationImageBackground() {
    return this.mDeviceAnimationImageBackground;
  }

  /** The device image */
  public ImageView getDeviceImage() {
    return this.mDeviceImage;
  }

  /** The View that holds the device image */
  public View getDeviceImageBackground() {
    return this.mDeviceImageBackground;
  }

  /** Help button */
  public TextButton getHelpButton() {
    return this.mHelpButton;
  }

  /** The View that shows the Navigation Bar */
  public View getNavBar() {
    return this.mNavBar;
  }

  /** The Navigation Bar title */
  public Label getNavTitle() {
    return this.mNavTitle;
  }

  /** The View that shows the page background */
  public View getPageBackground() {
    return this.mPageBackground;
  }

  /** The pairing progress bar */
  public ProgressBar getProgress() {
    return this.mProgress;
  }

  /** Settings button */
  public TextButton getSettingsButton() {
    return this.mSettingsButton;
  }

  /** State label (2nd row) */
  public Label getStatusInfoLabel() {
    return this.mStatusInfoLabel;
  }

  /** State label (1st row) */
  public Label getStatusLabel() {
    return this.mStatusLabel;
  }

  /**
   * Lists every field by its member name, calling each control's own toString, for debugging.
   */
  @java.lang.Override
  public String toString() {
    return "BlePairingViewState{"
            + "mNavBar="
            + mNavBar
            + ",mAndroidNavBar="
            + mAndroidNavBar
            + ",mBackButton="
            + mBackButton
            + ",mPageBackground="
            + mPageBackground
            + ",mNavTitle="
            + mNavTitle
            + ",mDeviceImageBackground="
            + mDeviceImageBackground
            + ",mDeviceImage="
            + mDeviceImage
            + ",mDeviceAnimationImageBackground="
            + mDeviceAnimationImageBackground
            + ",mDeviceAnimation="
            + mDeviceAnimation
            + ",mProgress="
            + mProgress
            + ",mStatusLabel="
            + mStatusLabel
            + ",mStatusInfoLabel="
            + mStatusInfoLabel
            + ",mActionButton="
            + mActionButton
            + ",mHelpButton="
            + mHelpButton
            + ",mSettingsButton="
            + mSettingsButton
            + "}";
  }
}
