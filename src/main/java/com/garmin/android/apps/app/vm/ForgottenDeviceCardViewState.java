/*
 * Immutable snapshot of the forgotten device card: a background, a title, two description labels,
 * a finish text button and a dismiss icon button.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the forgotten device card.
 */
@Keep
public final class ForgottenDeviceCardViewState {
  /*package*/ final View mBackground;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel1;
  /*package*/ final Label mDescriptionLabel2;
  /*package*/ final TextButton mFinishButton;
  /*package*/ final IconButton mDismissButton;

  /**
   * Arguments are stored as given with no checks; the two descriptions stay separate labels in the
   * order they were passed.
   */
  public ForgottenDeviceCardViewState(
          View background,
          Label titleLabel,
          Label descriptionLabel1,
          Label descriptionLabel2,
          TextButton finishButton,
          IconButton dismissButton) {
    this.mBackground = background;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel1 = descriptionLabel1;
    this.mDescriptionLabel2 = descriptionLabel2;
    this.mFinishButton = finishButton;
    this.mDismissButton = dismissButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  /**
   * Returns the first of the two description labels; getDescriptionLabel2 returns the second.
   */
  public Label getDescriptionLabel1() {
    return this.mDescriptionLabel1;
  }

  public Label getDescriptionLabel2() {
    return this.mDescriptionLabel2;
  }

  /**
   * Finish is a TextButton and dismiss is an IconButton, matching the finish and dismiss commands
   * of the card view model.
   */
  public TextButton getFinishButton() {
    return this.mFinishButton;
  }

  public IconButton getDismissButton() {
    return this.mDismissButton;
  }

  @Override
  public String toString() {
    // Prints the six fields in declaration order, and null ones appear as null.
    return "ForgottenDeviceCardViewState{"
            + "mBackground="
            + mBackground
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel1="
            + mDescriptionLabel1
            + ",mDescriptionLabel2="
            + mDescriptionLabel2
            + ",mFinishButton="
            + mFinishButton
            + ",mDismissButton="
            + mDismissButton
            + "}";
  }
}
