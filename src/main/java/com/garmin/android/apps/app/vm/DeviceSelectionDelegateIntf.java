/*
 * Abstract callbacks a Java screen implements so native device selection code can start pairing,
 * switch groups, or ask for a redraw.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the device selection view model.
 */
@Keep
public abstract class DeviceSelectionDelegateIntf {
  public abstract void beginPairing(DeviceSelectionType deviceType);

  public abstract void transitionToGroup(DeviceSelectionGroup deviceGroup);

  public abstract void viewStateChanged();
}
