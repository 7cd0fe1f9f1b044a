/*
 * An immutable bundle of the six UI elements that make up the caller ID permission card:
 * background, title, two description labels, close button and set-up button. Native code returns
 * it from CallerIdPermissionCardViewModelIntf.getViewState. Fields are final and set only in the
 * constructor, and the getters simply hand them back.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class CallerIdPermissionCardViewState {
  /** The View for the background */
  /*package*/ final View mBackground;
  /** Title label */
  /*package*/ final Label mTitleLabel;
  /** Description label */
  /*package*/ final Label mDescriptionLabel;
  /** Second description label */
  /*package*/ final Label mDescription2Label;
  /** Close button */
  /*package*/ final IconButton mCloseButton;
  /** Set up button */
  /*package*/ final TextButton mSetUpButton;

  /**
   * Stores each argument by reference exactly as given, with no null checks or validation.
   */
  public CallerIdPermissionCardViewState(
          View background,
          Label titleLabel,
          Label descriptionLabel,
          Label description2Label,
          IconButton closeButton,
          TextButton setUpButton) {
    this.mBackground = background;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mDescription2Label = description2Label;
    this.mCloseButton = closeButton;
    this.mSetUpButton = setUpButton;
  }

  /** The View for the background */
  public View getBackground() {
    // Each getter returns the stored reference, so two calls give the same object.
    return this.mBackground;
  }

  /** Close button */
  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  /** Second description label */
  public Label getDescription2Label() {
    return this.mDescription2Label;
  }

  /** Description label */
  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  /** Set up button */
  public TextButton getSetUpButton() {
    return this.mSetUpButton;
  }

  /** Title label */
  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  /**
   * String concatenation renders a null field as the text null instead of throwing, so this works
   * on partly empty states.
   */
  @java.lang.Override
  public String toString() {
    return "CallerIdPermissionCardViewState{"
            + "mBackground="
            + mBackground
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mDescription2Label="
            + mDescription2Label
            + ",mCloseButton="
            + mCloseButton
            + ",mSetUpButton="
            + mSetUpButton
            + "}";
  }
}
