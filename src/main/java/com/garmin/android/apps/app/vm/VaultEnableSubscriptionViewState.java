/*
 * Carries the six UI elements of the page that turns on the subscription as one immutable value,
 * of the type returned by VaultEnableSubscriptionViewModelIntf.getViewState. The constructor
 * stores each reference in a final, package-private field, and each getter returns that same
 * reference.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the page that turns on the cloud storage subscription.
 */
@Keep
public final class VaultEnableSubscriptionViewState {
  /*package*/ final View mBackground;
  /*package*/ final ImageView mPageIcon;
  /*package*/ final View mImageBackground;
  /*package*/ final Label mMainDescription;
  /*package*/ final Label mSecondaryDescription;
  /*package*/ final TextButton mEnableButton;

  /**
   * Arguments are not checked. A null element is kept and later returned as null.
   */
  public VaultEnableSubscriptionViewState(
          View background,
          ImageView pageIcon,
          View imageBackground,
          Label mainDescription,
          Label secondaryDescription,
          TextButton enableButton) {
    this.mBackground = background;
    this.mPageIcon = pageIcon;
    this.mImageBackground = imageBackground;
    this.mMainDescription = mainDescription;
    this.mSecondaryDescription = secondaryDescription;
    this.mEnableButton = enableButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getPageIcon() {
    return this.mPageIcon;
  }

  public View getImageBackground() {
    return this.mImageBackground;
  }

  public Label getMainDescription() {
    return this.mMainDescription;
  }

  public Label getSecondaryDescription() {
    return this.mSecondaryDescription;
  }

  public TextButton getEnableButton() {
    return this.mEnableButton;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, with null shown as the text null. There are no equals or
    // hashCode overrides, so two states compare equal only when they are the same instance.
    return "VaultEnableSubscriptionViewState{"
            + "mBackground="
            + mBackground
            + ",mPageIcon="
            + mPageIcon
            + ",mImageBackground="
            + mImageBackground
            + ",mMainDescription="
            + mMainDescription
            + ",mSecondaryDescription="
            + mSecondaryDescription
            + ",mEnableButton="
            + mEnableButton
            + "}";
  }
}
