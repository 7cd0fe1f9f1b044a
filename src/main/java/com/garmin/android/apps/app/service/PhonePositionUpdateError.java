/*
 * Reasons a position update can fail: permission refused or no location.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Why the phone's position could not be updated.
 */
@Keep
public enum PhonePositionUpdateError {
  PERMISSIONDENIED,
  LOCATIONUNAVAILABLE
}
