/*
 * Enumerates UNKNOWN and four rotation constants: 0, 90, 180, 270.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public enum DeviceOrientation {
  UNKNOWN,
  ROTATED0,
  ROTATED90,
  ROTATED180,
  ROTATED270,
}
