/*
 * Subclasses implement a single viewStateChanged notice and hold no state of their own.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the BLE pairing view model.
 */
@Keep
public abstract class BlePairingDelegateIntf {
  public abstract void viewStateChanged();
}
