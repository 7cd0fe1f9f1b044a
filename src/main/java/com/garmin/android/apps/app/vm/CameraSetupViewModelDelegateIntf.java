/*
 * Subclasses implement seven callbacks covering property changes, dismissal, settings screens,
 * location services, Wi-Fi permission and the live feed controller. Only openDeviceWiFiSettings
 * carries data: an SSID and a device name.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the camera setup view model.
 */
@Keep
public abstract class CameraSetupViewModelDelegateIntf {
  public abstract void cameraSetupPropertiesChanged();

  public abstract void cameraSetupDismiss();

  public abstract void openAppSettings();

  public abstract void locationServicesDisabled();

  public abstract void requestWiFiPermission();

  public abstract void openDeviceWiFiSettings(String ssid, String deviceName);

  public abstract void liveFeedControllerRequested();
}
