/*
 * Holds the eight UI elements of the rating card as one immutable value. The constructor stores
 * each reference in a final field, and every getter returns that same reference. The fields are
 * package-private, so code in this package can read them directly instead of going through the
 * getters. @Keep tells the shrinker to leave the class and its members as they are.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the user rating card.
 */
@Keep
public final class UserRatingViewState {
  /*package*/ final View mBackground;
  /*package*/ final View mButtonsDivider;
  /*package*/ final ImageView mTopImage;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mFirstButton;
  /*package*/ final TextButton mSecondButton;
  /*package*/ final TextButton mAskMeLaterButton;

  /**
   * No argument is checked. A null is stored as given, returned as null by its getter and printed
   * by toString.
   */
  public UserRatingViewState(
          View background,
          View buttonsDivider,
          ImageView topImage,
          Label titleLabel,
          Label descriptionLabel,
          TextButton firstButton,
          TextButton secondButton,
          TextButton askMeLaterButton) {
    this.mBackground = background;
    this.mButtonsDivider = buttonsDivider;
    this.mTopImage = topImage;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mFirstButton = firstButton;
    this.mSecondButton = secondButton;
    this.mAskMeLaterButton = askMeLaterButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public View getButtonsDivider() {
    return this.mButtonsDivider;
  }

  public ImageView getTopImage() {
    return this.mTopImage;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getFirstButton() {
    return this.mFirstButton;
  }

  public TextButton getSecondButton() {
    return this.mSecondButton;
  }

  public TextButton getAskMeLaterButton() {
    return this.mAskMeLaterButton;
  }

  @Override
  public String toString() {
    // Fields are joined in declaration order, and a null field prints as the text null, as Java
    // string concatenation does. The class defines no equals or hashCode, so two snapshots that
    // hold the same elements compare equal only when they are the same instance.
    return "UserRatingViewState{"
            + "mBackground="
            + mBackground
            + ",mButtonsDivider="
            + mButtonsDivider
            + ",mTopImage="
            + mTopImage
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mFirstButton="
            + mFirstButton
            + ",mSecondButton="
            + mSecondButton
            + ",mAskMeLaterButton="
            + mAskMeLaterButton
            + "}";
  }
}
