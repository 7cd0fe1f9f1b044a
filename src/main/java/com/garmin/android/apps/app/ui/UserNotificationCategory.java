/*
 * Notification categories; ALARM is the only constant, so every non-null category is ALARM.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Category of a user notification; its lower-case name goes to the platform.
 */
@Keep
public enum UserNotificationCategory {
  ALARM
}
