/*
 * Chooses whether the list stands alone or has a QR code scanner shown above it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * What the device selection list shows above its items.
 */
@Keep
public enum DeviceSelectionTopDisplayOption {
  DEVICESELECTIONONLY,
  QRCODESCANNER
}
