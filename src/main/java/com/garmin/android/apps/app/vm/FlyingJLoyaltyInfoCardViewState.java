/*
 * Immutable snapshot of the loyalty info card: a background, a title image on its own background
 * view, a description, a close icon button and a sign-in text button.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the loyalty info card.
 */
@Keep
public final class FlyingJLoyaltyInfoCardViewState {
  /*package*/ final View mBackground;
  /*package*/ final ImageView mTitleImage;
  /*package*/ final View mTitleImageBackground;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final TextButton mSignInButton;

  /**
   * Stores all six arguments as given, in field order; nothing is checked or copied.
   */
  public FlyingJLoyaltyInfoCardViewState(
          View background,
          ImageView titleImage,
          View titleImageBackground,
          Label descriptionLabel,
          IconButton closeButton,
          TextButton signInButton) {
    this.mBackground = background;
    this.mTitleImage = titleImage;
    this.mTitleImageBackground = titleImageBackground;
    this.mDescriptionLabel = descriptionLabel;
    // The close button is an IconButton and sign-in is a TextButton, matching the close and
    // sign-in commands the card view model hands out.
    this.mCloseButton = closeButton;
    this.mSignInButton = signInButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getTitleImage() {
    return this.mTitleImage;
  }

  public View getTitleImageBackground() {
    return this.mTitleImageBackground;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  public TextButton getSignInButton() {
    return this.mSignInButton;
  }

  @Override
  public String toString() {
    // Prints the six fields in declaration order, and null ones appear as null.
    return "FlyingJLoyaltyInfoCardViewState{"
            + "mBackground="
            + mBackground
            + ",mTitleImage="
            + mTitleImage
            + ",mTitleImageBackground="
            + mTitleImageBackground
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mCloseButton="
            + mCloseButton
            + ",mSignInButton="
            + mSignInButton
            + "}";
  }
}
