/*
 * PFJLOGIN is ordinal 0 and DISPLAYMEDIAINFORMATION is 14. A value inserted before WIFI would move
 * WIFI from 3 to 4 and every later value with it. @Keep keeps the names through code shrinking.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Feature offered after a device is set up; screens pass it by ordinal, so the order is fixed.
 */
@Keep
public enum DeviceSetupFeatureType {
  PFJLOGIN,
  LOVESLOGIN,
  CAMERASETUP,
  WIFI,
  VAULTSUBSCRIPTION,
  VAULTDEVICESUBSCRIPTION,
  EMERGENCYASSISTANCE,
  DEVICEREGISTRATION,
  ALEXA,
  GARMINEXPLORE,
  GARMINLOGIN,
  LOCATEVEHICLE,
  NOTIFICATIONSETTINGS,
  SOLDEVIA,
  DISPLAYMEDIAINFORMATION
}
