/*
 * @Keep keeps these five values under their own names through code shrinking.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Other app whose installation the native side asks about.
 */
@Keep
public enum ExternalApp {
  PREPASSMOTION,
  DEZLAPP,
  DRIVEAPP,
  TREADAPP,
  POWERSWITCHAPP
}
