/*
 * Channels that UserNotificationCenterIntf posts to and that UserNotificationUtilsIntf answers
 * questions about.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Notification channel; its name is the platform channel id, and every constant gets a channel.
 */
@Keep
public enum UserNotificationChannel {
  GENERAL,
  NOWPLAYING
}
