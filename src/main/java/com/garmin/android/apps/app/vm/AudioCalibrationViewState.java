/*
 * Holds the background, description label, calibrate button and dismiss icon button of the audio
 * calibration card. It defines value equality: equals and hashCode both walk the same four fields
 * in the same order, so two snapshots with equal elements match and hash alike.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The dashboard's audio calibration card.
 */
@Keep
public final class AudioCalibrationViewState {
  /*package*/ final View mBackground;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mCalibrateButton;
  /*package*/ final IconButton mDismissButton;

  public AudioCalibrationViewState(
          View background,
          Label descriptionLabel,
          TextButton calibrateButton,
          IconButton dismissButton) {
    // Arguments are stored as given, with no null checks.
    this.mBackground = background;
    this.mDescriptionLabel = descriptionLabel;
    this.mCalibrateButton = calibrateButton;
    this.mDismissButton = dismissButton;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getCalibrateButton() {
    return this.mCalibrateButton;
  }

  public IconButton getDismissButton() {
    return this.mDismissButton;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without a separate check.
    // Because the class is final, no subclass can break symmetry.
    if (!(obj instanceof AudioCalibrationViewState)) {
      return false;
    }
    AudioCalibrationViewState other = (AudioCalibrationViewState) obj;
    // Objects.equals treats two null fields as equal and a null field against a non-null one as
    // unequal.
    return java.util.Objects.equals(this.mBackground, other.mBackground) &&
        java.util.Objects.equals(this.mDescriptionLabel, other.mDescriptionLabel) &&
        java.util.Objects.equals(this.mCalibrateButton, other.mCalibrateButton) &&
        java.util.Objects.equals(this.mDismissButton, other.mDismissButton);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // With all four fields null, the result is 17*31*31*31*31 = 15699857. For real hash values,
    // int overflow simply wraps around.
    hashCode = hashCode * 31 + (mBackground == null ? 0 : mBackground.hashCode());
    hashCode = hashCode * 31 + (mDescriptionLabel == null ? 0 : mDescriptionLabel.hashCode());
    hashCode = hashCode * 31 + (mCalibrateButton == null ? 0 : mCalibrateButton.hashCode());
    hashCode = hashCode * 31 + (mDismissButton == null ? 0 : mDismissButton.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Any null element prints as null.
    return "AudioCalibrationViewState{"
            + "mBackground="
            + mBackground
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mCalibrateButton="
            + mCalibrateButton
            + ",mDismissButton="
            + mDismissButton
            + "}";
  }
}
