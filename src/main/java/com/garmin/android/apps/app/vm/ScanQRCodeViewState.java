/*
 * Holds the QR code scan page snapshot, which is just its cancel button, stored once and returned
 * unchanged; there is no equals or hashCode, so comparison is by reference.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * Snapshot of the QR code scan page.
 */
@Keep
public final class ScanQRCodeViewState {
  /*package*/ final TextButton mCancelButton;

  public ScanQRCodeViewState(
          TextButton cancelButton) {
    this.mCancelButton = cancelButton;
  }

  public TextButton getCancelButton() {
    return this.mCancelButton;
  }

  @Override
  public String toString() {
    return "ScanQRCodeViewState{"
            + "mCancelButton="
            + mCancelButton
            + "}";
  }
}
