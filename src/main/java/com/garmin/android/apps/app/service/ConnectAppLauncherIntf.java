/*
 * Opens the other app either at one device's settings, chosen by unit id, or with a launch option.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that opens the Connect app.
 */
@Keep
public abstract class ConnectAppLauncherIntf {
  public abstract void launchDeviceSettings(String unitId);

  public abstract void launchGarminConnect(ConnectLaunchOption option);
}
