/*
 * Abstract callbacks for a delegate that setDelegate hands to BtcPairingViewModelIntf.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class BtcPairingDelegateIntf {
  public abstract void openAppSettings();

  public abstract void viewStateChanged();
}
