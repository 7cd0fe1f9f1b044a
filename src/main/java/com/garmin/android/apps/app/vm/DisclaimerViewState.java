/*
 * Immutable snapshot of the disclaimer bar holding a background view and a label, set once through
 * the constructor and read through getters.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the disclaimer bar.
 */
@Keep
public final class DisclaimerViewState {
  /*package*/ final View mBackground;
  /*package*/ final Label mDisclaimerLabel;

  public DisclaimerViewState(
          View background,
          Label disclaimerLabel) {
    this.mBackground = background;
    this.mDisclaimerLabel = disclaimerLabel;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public Label getDisclaimerLabel() {
    return this.mDisclaimerLabel;
  }

  @Override
  public String toString() {
    // String concatenation calls toString on each field, and a null field prints as null instead
    // of throwing.
    return "DisclaimerViewState{"
            + "mBackground="
            + mBackground
            + ",mDisclaimerLabel="
            + mDisclaimerLabel
            + "}";
  }
}
