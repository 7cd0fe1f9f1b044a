/*
 * Holds the dashboard's saved places card as two parts, a title and one content button. It has
 * value equality, so two cards with equal parts are equal and hash alike.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * The dashboard's saved places card.
 */
@Keep
public final class SavedLocationsViewState {
  /*package*/ final Label mTitleLabel;
  /*package*/ final TextButton mMyLocationsContentButton;

  public SavedLocationsViewState(
          Label titleLabel,
          TextButton myLocationsContentButton) {
    this.mTitleLabel = titleLabel;
    this.mMyLocationsContentButton = myLocationsContentButton;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public TextButton getMyLocationsContentButton() {
    return this.mMyLocationsContentButton;
  }

  @Override
  public boolean equals(Object obj) {
    // Both null and objects of other types fail instanceof and return false.
    if (!(obj instanceof SavedLocationsViewState)) {
      return false;
    }
    SavedLocationsViewState other = (SavedLocationsViewState) obj;
    // With Objects.equals, a null part matches only another null part.
    return java.util.Objects.equals(this.mTitleLabel, other.mTitleLabel) &&
        java.util.Objects.equals(this.mMyLocationsContentButton, other.mMyLocationsContentButton);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // With both parts null, the hash is 17 * 31 = 527 and then 527 * 31 = 16337.
    hashCode = hashCode * 31 + (mTitleLabel == null ? 0 : mTitleLabel.hashCode());
    hashCode = hashCode * 31 + (mMyLocationsContentButton == null ? 0 : mMyLocationsContentButton.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "SavedLocationsViewState{"
            + "mTitleLabel="
            + mTitleLabel
            + ",mMyLocationsContentButton="
            + mMyLocationsContentButton
            + "}";
  }
}
