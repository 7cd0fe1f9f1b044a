/*
 * Has one constant, so any non-null group argument is always GENERAL.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Group of devices that a selection screen lists; passed between screens by name.
 */
@Keep
public enum DeviceSelectionGroup {
  GENERAL
}
