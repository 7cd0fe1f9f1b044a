/*
 * Permission kinds passed between Java and native code; checkPermissions keys its result map by
 * these values.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * A platform permission that the native side asks the Java side to check or request.
 */
@Keep
public enum PermissionType {
  LOCATION,
  LOCATIONINUSE,
  BACKGROUNDLOCATION,
  BLUETOOTH,
  WIFI,
  CAMERA,
  NOTIFICATIONS,
  SMARTNOTIFICATIONS,
  MICROPHONE,
  CALLING,
  CALLERID,
  SYSTEMALERT,
  SAVEMEDIA,
  CONTACTS,
  MUSIC,
  MOTIONACTIVITY,
  MEDIAINFO
}
