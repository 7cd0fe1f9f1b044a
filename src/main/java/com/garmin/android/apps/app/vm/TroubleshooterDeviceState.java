/*
 * Pairs a list of identifier strings with the button shown for one device. Both fields are final,
 * set once by the constructor and returned unchanged by the getters.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;

/**
 * One device row of the troubleshooter.
 */
@Keep
public final class TroubleshooterDeviceState {
  /*package*/ final ArrayList<String> mUniqueId;
  /*package*/ final TextButton mFriendlyName;

  /**
   * The identifier list is kept by reference, not copied, and may hold several strings for one
   * row. Neither argument is checked for null.
   */
  public TroubleshooterDeviceState(
          ArrayList<String> uniqueId,
          TextButton friendlyName) {
    this.mUniqueId = uniqueId;
    this.mFriendlyName = friendlyName;
  }

  public ArrayList<String> getUniqueId() {
    return this.mUniqueId;
  }

  public TextButton getFriendlyName() {
    return this.mFriendlyName;
  }

  @Override
  public String toString() {
    return "TroubleshooterDeviceState{"
            + "mUniqueId="
            + mUniqueId
            + ",mFriendlyName="
            + mFriendlyName
            + "}";
  }
}
