/*
 * Every method is abstract, so an Android subclass must supply each status card action. @Keep
 * keeps the class and its method names intact so they can still be found by name.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the status cards view model.
 */
@Keep
public abstract class StatusCardsViewModelDelegateIntf {
  public abstract void statusCardsViewStateChanged();

  public abstract void enableBluetooth();

  public abstract void requestWiFiPermission();

  public abstract void monitorWiFiRadioPowerChange();

  public abstract void notifyNoNetworkOwnership(String ssid, String appName);

  public abstract void openAppSettings();
}
