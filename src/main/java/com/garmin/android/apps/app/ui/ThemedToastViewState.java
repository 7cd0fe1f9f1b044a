/*
 * Immutable pair of a toast's background view and message label, built by
 * ThemedDialogProviderIntf.getThemedToastViewState. The fields are set once and read through
 * getters. There is no equals or hashCode, so two states compare by identity.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * Styling of one toast.
 */
@Keep
public final class ThemedToastViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mMessageLabel;

  public ThemedToastViewState(
          View backgroundView,
          Label messageLabel) {
    this.mBackgroundView = backgroundView;
    this.mMessageLabel = messageLabel;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getMessageLabel() {
    return this.mMessageLabel;
  }

  @Override
  public String toString() {
    // A null field prints as null rather than throwing.
    return "ThemedToastViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mMessageLabel="
            + mMessageLabel
            + "}";
  }
}
