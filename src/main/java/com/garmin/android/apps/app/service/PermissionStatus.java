/*
 * Status values a permission check can return, including the not-yet-known case.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * What the platform reports for one permission.
 */
@Keep
public enum PermissionStatus {
  UNKNOWN,
  GRANTED,
  GRANTEDANDNONREVOCABLE,
  DENIED,
  RESTRICTED
}
