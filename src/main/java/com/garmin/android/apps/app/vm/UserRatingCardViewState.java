/*
 * Holds one immutable snapshot of the rating card: background, title, close button, and three
 * experience buttons for positive, neutral and negative answers. Fields are final and set only by
 * the constructor, and getters return them unchanged. UserRatingViewModelIntf.getCardViewState
 * returns objects of this type.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the user rating dialog.
 */
@Keep
public final class UserRatingCardViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final IconButton mPositiveExperienceButton;
  /*package*/ final IconButton mNeutralExperienceButton;
  /*package*/ final IconButton mNegativeExperienceButton;

  /**
   * Three IconButton parameters of the same type follow one another, so swapping positive, neutral
   * and negative still compiles without error. Keep their order matched to the fields.
   */
  public UserRatingCardViewState(
          View backgroundView,
          Label titleLabel,
          IconButton closeButton,
          IconButton positiveExperienceButton,
          IconButton neutralExperienceButton,
          IconButton negativeExperienceButton) {
    this.mBackgroundView = backgroundView;
    this.mTitleLabel = titleLabel;
    this.mCloseButton = closeButton;
    this.mPositiveExperienceButton = positiveExperienceButton;
    this.mNeutralExperienceButton = neutralExperienceButton;
    this.mNegativeExperienceButton = negativeExperienceButton;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  /**
   * UserRatingViewModelIntf has one command per experience button, named after the same three
   * answers.
   */
  public IconButton getPositiveExperienceButton() {
    return this.mPositiveExperienceButton;
  }

  public IconButton getNeutralExperienceButton() {
    return this.mNeutralExperienceButton;
  }

  public IconButton getNegativeExperienceButton() {
    return this.mNegativeExperienceButton;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, using each widget's toString or "null", and ends
    // with mNegativeExperienceButton.
    return "UserRatingCardViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mCloseButton="
            + mCloseButton
            + ",mPositiveExperienceButton="
            + mPositiveExperienceButton
            + ",mNeutralExperienceButton="
            + mNeutralExperienceButton
            + ",mNegativeExperienceButton="
            + mNegativeExperienceButton
            + "}";
  }
}
