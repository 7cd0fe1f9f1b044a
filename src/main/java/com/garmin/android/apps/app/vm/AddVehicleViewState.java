/*
 * Value holder for the add vehicle card: a background, an icon, a title, a description and two
 * buttons. Fields are set once in the constructor and exposed through getters. equals compares all
 * six fields with Objects.equals, and hashCode folds the same six in the same order, so equal
 * states always hash alike. toString lists the fields in declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The dashboard's add vehicle card.
 */
@Keep
public final class AddVehicleViewState {
  /*package*/ final View mBackground;
  /*package*/ final ImageView mIconImageView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mLaunchAddVehicleButton;
  /*package*/ final TextButton mMaybeLaterButton;

  /**
   * Stores the arguments as given with no null checks; equals, hashCode and toString all handle
   * null fields.
   */
  public AddVehicleViewState(
          View background,
          ImageView iconImageView,
          Label titleLabel,
          Label descriptionLabel,
          TextButton launchAddVehicleButton,
          TextButton maybeLaterButton) {
    this.mBackground = background;
    this.mIconImageView = iconImageView;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mLaunchAddVehicleButton = launchAddVehicleButton;
    this.mMaybeLaterButton = maybeLaterButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getIconImageView() {
    return this.mIconImageView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getLaunchAddVehicleButton() {
    return this.mLaunchAddVehicleButton;
  }

  public TextButton getMaybeLaterButton() {
    return this.mMaybeLaterButton;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without reaching the cast.
    if (!(obj instanceof AddVehicleViewState)) {
      return false;
    }
    AddVehicleViewState other = (AddVehicleViewState) obj;
    // The && chain stops at the first field that differs, so the later fields are not compared.
    return java.util.Objects.equals(this.mBackground, other.mBackground) &&
        java.util.Objects.equals(this.mIconImageView, other.mIconImageView) &&
        java.util.Objects.equals(this.mTitleLabel, other.mTitleLabel) &&
        java.util.Objects.equals(this.mDescriptionLabel, other.mDescriptionLabel) &&
        java.util.Objects.equals(this.mLaunchAddVehicleButton, other.mLaunchAddVehicleButton) &&
        java.util.Objects.equals(this.mMaybeLaterButton, other.mMaybeLaterButton);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Field order matters, because swapping two positions changes the hash. For example, with all
    // six fields null the fold is 17 * 31^6 = 15,087,562,577, which wraps in int arithmetic to
    // -2,092,306,607. Overflow wraps silently, and the hashCode contract allows this because only
    // agreement with equals matters.
    hashCode = hashCode * 31 + (mBackground == null ? 0 : mBackground.hashCode());
    hashCode = hashCode * 31 + (mIconImageView == null ? 0 : mIconImageView.hashCode());
    hashCode = hashCode * 31 + (mTitleLabel == null ? 0 : mTitleLabel.hashCode());
    hashCode = hashCode * 31 + (mDescriptionLabel == null ? 0 : mDescriptionLabel.hashCode());
    hashCode = hashCode * 31 + (mLaunchAddVehicleButton == null ? 0 : mLaunchAddVehicleButton.hashCode());
    hashCode = hashCode * 31 + (mMaybeLaterButton == null ? 0 : mMaybeLaterButton.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "AddVehicleViewState{"
            + "mBackground="
            + mBackground
            + ",mIconImageView="
            + mIconImageView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mLaunchAddVehicleButton="
            + mLaunchAddVehicleButton
            + ",mMaybeLaterButton="
            + mMaybeLaterButton
            + "}";
  }
}
