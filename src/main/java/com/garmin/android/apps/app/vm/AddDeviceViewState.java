/*
 * Value holder for one TextButton. equals and hashCode are both defined over that single field, so
 * two states holding equal buttons compare equal and hash alike.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * The dashboard's add device card.
 */
@Keep
public final class AddDeviceViewState {
  /*package*/ final TextButton mAddDeviceButton;

  public AddDeviceViewState(
          TextButton addDeviceButton) {
    this.mAddDeviceButton = addDeviceButton;
  }

  public TextButton getAddDeviceButton() {
    return this.mAddDeviceButton;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false. The class is final, so no
    // subclass can make the comparison asymmetric.
    if (!(obj instanceof AddDeviceViewState)) {
      return false;
    }
    AddDeviceViewState other = (AddDeviceViewState) obj;
    // Objects.equals counts two null buttons as equal.
    return java.util.Objects.equals(this.mAddDeviceButton, other.mAddDeviceButton);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // A null button contributes 0, so a state with a null button hashes to 17 * 31 = 527.
    hashCode = hashCode * 31 + (mAddDeviceButton == null ? 0 : mAddDeviceButton.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "AddDeviceViewState{"
            + "mAddDeviceButton="
            + mAddDeviceButton
            + "}";
  }
}
