/*
 * Holds a background view, a title label and a list of camera buttons, with value equality over
 * all three. The list is stored and returned as the same ArrayList. Anyone holding it can
 * therefore add or remove buttons, which changes this state's equals and hashCode afterwards.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Snapshot of the camera selection buttons.
 */
@Keep
public final class CameraSelectionViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final ArrayList<TextButton> mCameraButtons;

  public CameraSelectionViewState(
          View backgroundView,
          Label titleLabel,
          ArrayList<TextButton> cameraButtons) {
    this.mBackgroundView = backgroundView;
    this.mTitleLabel = titleLabel;
    // No defensive copy is made; a null list is accepted and reads back as null.
    this.mCameraButtons = cameraButtons;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public ArrayList<TextButton> getCameraButtons() {
    return this.mCameraButtons;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CameraSelectionViewState)) {
      return false;
    }
    CameraSelectionViewState other = (CameraSelectionViewState) obj;
    // ArrayList equality compares the size and each button in order, so the same buttons in a
    // different order give unequal states.
    return java.util.Objects.equals(this.mBackgroundView, other.mBackgroundView) &&
        java.util.Objects.equals(this.mTitleLabel, other.mTitleLabel) &&
        java.util.Objects.equals(this.mCameraButtons, other.mCameraButtons);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // With all three fields null, the hash is 17*31*31*31 = 506447.
    hashCode = hashCode * 31 + (mBackgroundView == null ? 0 : mBackgroundView.hashCode());
    hashCode = hashCode * 31 + (mTitleLabel == null ? 0 : mTitleLabel.hashCode());
    hashCode = hashCode * 31 + (mCameraButtons == null ? 0 : mCameraButtons.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // The list prints in ArrayList form, with its buttons inside square brackets.
    return "CameraSelectionViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mCameraButtons="
            + mCameraButtons
            + "}";
  }
}
