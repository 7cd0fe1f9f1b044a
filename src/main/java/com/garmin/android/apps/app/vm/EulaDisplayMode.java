/*
 * Selects whether the EULA screen shows its default page or the driving warning.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Which page the EULA screen shows.
 */
@Keep
public enum EulaDisplayMode {
  DEFAULT,
  DRIVINGWARNING
}
