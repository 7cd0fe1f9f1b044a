/*
 * Abstract service with no proxy or factory of its own, so the implementation comes from a
 * subclass. showNotification posts now and carries a data map. scheduleNotification takes a time
 * instead of that map. cancelNotification removes a notification by its identifier.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Platform service that shows, schedules and cancels user notifications.
 */
@Keep
public abstract class UserNotificationCenterIntf {
  public abstract void showNotification(String identifier, String title, String text, UserNotificationCategory category, UserNotificationAction action, UserNotificationChannel channelId, HashMap<String, String> data);

  /**
   * Takes the same fields as showNotification but has a time in place of the data map, so this
   * call passes no extra data.
   */
  public abstract void scheduleNotification(String identifier, String title, String text, UserNotificationCategory category, UserNotificationAction action, UserNotificationChannel channelId, long time);

  public abstract void cancelNotification(String identifier);
}
