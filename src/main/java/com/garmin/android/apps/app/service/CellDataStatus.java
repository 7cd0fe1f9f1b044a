/*
 * The mobile data states a provider can report for this app.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Whether this app may use mobile data, as the platform reports it.
 */
@Keep
public enum CellDataStatus {
  UNKNOWN,
  ENABLED,
  DISABLED,
  NOBACKGROUNDDATA,
  WHITELISTED
}
