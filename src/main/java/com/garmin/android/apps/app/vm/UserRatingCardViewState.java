package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the user rating dialog.
 */
@Keep
public final class UserRatingCardViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final TextButton mPositiveExperienceButton;
  /*package*/ final TextButton mNeutralExperienceButton;
  /*package*/ final TextButton mNegativeExperienceButton;

  public UserRatingCardViewState(
          View backgroundView,
          Label titleLabel,
          IconButton closeButton,
          TextButton positiveExperienceButton,
          TextButton neutralExperienceButton,
          TextButton negativeExperienceButton) {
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

  public TextButton getPositiveExperienceButton() {
    return this.mPositiveExperienceButton;
  }

  public TextButton getNeutralExperienceButton() {
    return this.mNeutralExperienceButton;
  }

  public TextButton getNegativeExperienceButton() {
    return this.mNegativeExperienceButton;
  }

  @Override
  public String toString() {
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
