/*
 * Immutable holder of the UI elements that make up the registration page at one moment, returned
 * by the view model's getViewState. It takes all twelve parts in its constructor and exposes them
 * through getters. The fields are final and package-private, so classes in this package may read
 * them directly. Nothing here copies or checks the parts, so any of them may be null, and the
 * object holds exactly the instances that were passed in.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the device registration page.
 */
@Keep
public final class DeviceRegistrationViewState {
  /*package*/ final View mBackground;
  /*package*/ final NavigationBar mNavBar;
  /*package*/ final ImageView mProductImage;
  /*package*/ final View mProductImageBackground;
  /*package*/ final Label mExplanationLabel;
  /*package*/ final Label mProductIdInfoLabel;
  /*package*/ final Label mProductIdLabel;
  /*package*/ final Label mMarketingCommunicationsLabel;
  /*package*/ final ToggleButton mMarketingOptInButton;
  /*package*/ final TextButton mSubmitButton;
  /*package*/ final TextButton mMaybeLaterButton;
  /*package*/ final ProgressBar mProgress;

  /**
   * Arguments are positional, and several share a type: four Labels, two TextButtons and two
   * Views. Passing productIdLabel where explanationLabel belongs compiles without complaint and
   * simply swaps what the getters return.
   */
  public DeviceRegistrationViewState(
          View background,
          NavigationBar navBar,
          ImageView productImage,
          View productImageBackground,
          Label explanationLabel,
          Label productIdInfoLabel,
          Label productIdLabel,
          Label marketingCommunicationsLabel,
          ToggleButton marketingOptInButton,
          TextButton submitButton,
          TextButton maybeLaterButton,
          ProgressBar progress) {
    // These are plain assignments with no defensive copies, so the snapshot shares its element
    // objects with whoever built it.
    this.mBackground = background;
    this.mNavBar = navBar;
    this.mProductImage = productImage;
    this.mProductImageBackground = productImageBackground;
    this.mExplanationLabel = explanationLabel;
    this.mProductIdInfoLabel = productIdInfoLabel;
    this.mProductIdLabel = productIdLabel;
    this.mMarketingCommunicationsLabel = marketingCommunicationsLabel;
    this.mMarketingOptInButton = marketingOptInButton;
    this.mSubmitButton = submitButton;
    this.mMaybeLaterButton = maybeLaterButton;
    this.mProgress = progress;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public NavigationBar getNavBar() {
    return this.mNavBar;
  }

  public ImageView getProductImage() {
    return this.mProductImage;
  }

  public View getProductImageBackground() {
    return this.mProductImageBackground;
  }

  public Label getExplanationLabel() {
    return this.mExplanationLabel;
  }

  public Label getProductIdInfoLabel() {
    return this.mProductIdInfoLabel;
  }

  public Label getProductIdLabel() {
    return this.mProductIdLabel;
  }

  public Label getMarketingCommunicationsLabel() {
    return this.mMarketingCommunicationsLabel;
  }

  /**
   * Returns the opt-in toggle element as stored; its relationship to the opt-in command lives
   * outside this class.
   */
  public ToggleButton getMarketingOptInButton() {
    return this.mMarketingOptInButton;
  }

  public TextButton getSubmitButton() {
    return this.mSubmitButton;
  }

  public TextButton getMaybeLaterButton() {
    return this.mMaybeLaterButton;
  }

  /**
   * Like every getter here, this returns the stored reference itself, which may be null if null
   * was passed in.
   */
  public ProgressBar getProgress() {
    return this.mProgress;
  }

  @Override
  public String toString() {
    // Builds a debug string by joining each field's own toString in declaration order. A null
    // field prints as "null" instead of throwing, because Java string concatenation converts null
    // that way.
    return "DeviceRegistrationViewState{"
            + "mBackground="
            + mBackground
            + ",mNavBar="
            + mNavBar
            + ",mProductImage="
            + mProductImage
            + ",mProductImageBackground="
            + mProductImageBackground
            + ",mExplanationLabel="
            + mExplanationLabel
            + ",mProductIdInfoLabel="
            + mProductIdInfoLabel
            + ",mProductIdLabel="
            + mProductIdLabel
            + ",mMarketingCommunicationsLabel="
            + mMarketingCommunicationsLabel
            + ",mMarketingOptInButton="
            + mMarketingOptInButton
            + ",mSubmitButton="
            + mSubmitButton
            + ",mMaybeLaterButton="
            + mMaybeLaterButton
            + ",mProgress="
            + mProgress
            + "}";
  }
}
