/*
 * Bundles the background view, status label and progress bar of the status bar into a fixed record
 * whose getters return the stored references.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the camera connection status bar.
 */
@Keep
public final class CameraConnectionStatusViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mStatusLabel;
  /*package*/ final ProgressBar mStatusProgressBar;

  public CameraConnectionStatusViewState(
          View backgroundView,
          Label statusLabel,
          ProgressBar statusProgressBar) {
    // References are kept as passed, with no null check.
    this.mBackgroundView = backgroundView;
    this.mStatusLabel = statusLabel;
    this.mStatusProgressBar = statusProgressBar;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getStatusLabel() {
    return this.mStatusLabel;
  }

  public ProgressBar getStatusProgressBar() {
    return this.mStatusProgressBar;
  }

  @Override
  public String toString() {
    // There is no equals or hashCode override, so equality is by identity. Null fields print as
    // null.
    return "CameraConnectionStatusViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mStatusLabel="
            + mStatusLabel
            + ",mStatusProgressBar="
            + mStatusProgressBar
            + "}";
  }
}
