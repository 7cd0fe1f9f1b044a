/*
 * Pairs a single identifier string with the button that shows one problem's description. Rows of
 * this type make up TroubleshooterLauncherViewState's problem list.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * One problem row of the troubleshooter.
 */
@Keep
public final class TroubleshooterProblem {
  /*package*/ final String mUniqueId;
  /*package*/ final TextButton mProblemDescription;

  /**
   * Both values are stored as given, with no null or empty check. Unlike
   * TroubleshooterDeviceState, the identifier is one string, not a list.
   */
  public TroubleshooterProblem(
          String uniqueId,
          TextButton problemDescription) {
    this.mUniqueId = uniqueId;
    this.mProblemDescription = problemDescription;
  }

  public String getUniqueId() {
    return this.mUniqueId;
  }

  public TextButton getProblemDescription() {
    return this.mProblemDescription;
  }

  @Override
  public String toString() {
    return "TroubleshooterProblem{"
            + "mUniqueId="
            + mUniqueId
            + ",mProblemDescription="
            + mProblemDescription
            + "}";
  }
}
