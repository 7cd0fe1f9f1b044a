/*
 * Holds one notification's content, metadata and tracking status as public mutable fields with
 * non-null defaults, plus helpers that read them. createKey joins the notification key and package
 * name into one lookup key. The status separates active entries from dismissed or removed ones,
 * and bit tests on notificationFlags decide the ongoing, clearable and group-summary cases.
 * Content comparison is delegated to NotificationMatcher.
 */
package com.garmin.android.gncs;

import android.net.Uri;
import android.text.TextUtils;

import com.garmin.android.gncs.notificationmatcher.NotificationMatcher;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a notification
 */
public class GNCSNotificationInfo {

    /**
     * Get's a unique key used to map a {@link GNCSNotificationInfo} instance
     */
    public static String createKey(final GNCSNotificationInfo info) {
        return createKey(info.notificationKey, info.packageName);
    }

    /**
     * Create's a unique key string
     *
     * @param key The notification key
     * @param packageName The application's package name
     */
    public static String createKey(final String key, final String packageName) {
        // Plain concatenation: key "a" and package "p" give "a:p", and a null part becomes the
        // text null.
        return key + ":" + packageName;
    }

    /**
     * The notification status
     */
    public enum NotificationStatus {
        NEW,
        NEW_SILENT,
        UPDATED,
        DISMISSED,
        REMOVED,
        DNS
    }

    /**
     * The notification category
     */
    public enum NotificationType {
        OTHER((byte) 0),
        INCOMING_CALL((byte) 1),
        MISSED_CALL((byte) 2),
        VOICEMAIL((byte) 3),
        SOCIAL((byte) 4),
        SCHEDULE((byte) 5),
        EMAIL((byte) 6),
        NEWS((byte) 7),
        HEALTH_AND_FITNESS((byte) 8),
        BUSINESS_AND_FINANCE((byte) 9),
        LOCATION((byte) 10),
        ENTERTAINMENT((byte) 11),
        SMS((byte) 12);

        /**
         * Ids run from 0 to 12 in declaration order and equal the ordinal today, but unlike the
         * ordinal they stay fixed if constants are reordered.
         */
        public final byte id;

        NotificationType(byte id) {
            this.id = id;
        }
    }

    /**
     * The database table name
     */
    public static final String TABLE_NAME = "notification_info";

    public NotificationStatus status = NotificationStatus.NEW;
    public boolean promotedToNewFromUpdate = false;
    public long statusTimestamp = 0;
    /**
     * Strings default to empty, and the cache id and action indexes to -1, so a fresh instance has
     * no null text fields.
     */
    public String title = "";
    public String subTitle = "";
    public String message = "";
    public String positiveAction = "";
    public String negativeAction = "";
    public String phoneNumber = "";
    public String cacheKey = "";
    public long cacheId = -1;

    public String notificationKey = "";
    public String packageName = "";
    public String groupKey = "";
    public GNCSNotificationInfo.NotificationType type = GNCSNotificationInfo.NotificationType.OTHER;

    public long postTime = 0;
    public long when = 0;

    public int positiveActionIndex = -1;
    public int negativeActionIndex = -1;
    public int notificationFlags = 0;
    public int eventFlags = 0;
    public int extraFlags = 0;
    public String category = "";
    public int priority = 0;
    public int numEvents = 0;
    /**
     * Compared against 1 by isProgressUpdateNotification; any other value, such as 2, counts as
     * not a progress update.
     */
    public int isProgressUpdate = 0;

    public boolean hasLargeIcon = false;

    public String conversationId = "";
    public boolean isSuppressed = false;
    public List<GNCSNotificationAction> actions = new ArrayList<>();
    public List<Uri> images = new ArrayList<>();

    public boolean contentMatches(GNCSNotificationInfo newInfo) {
        // Compares timestamps by default.
        return contentMatches(newInfo, true);
    }

    public boolean contentMatches(final GNCSNotificationInfo newInfo, final boolean compareTimeStamps) {
        // A null newInfo yields false without calling the matcher.
        return (newInfo != null && NotificationMatcher.isNotificationMatch(this, newInfo, compareTimeStamps));
    }

    public int getMediaCount() {
        return images.size();
    }

    /**
     * Actions that do not require user input.
     */
    public List<GNCSNotificationAction> getNoReplyActions() {
        // Always a new list, empty when actions is null or empty, so callers may modify it without
        // touching this object's actions.
        List<GNCSNotificationAction> actions = new ArrayList<>();

        if (this.actions != null && !this.actions.isEmpty()) {
            for (GNCSNotificationAction action : this.actions) {
                if (!action.requiresInput) {
                    actions.add(action);
                }
            }
        }

        return actions;
    }

    public boolean isActive() {
        return (status == NotificationStatus.NEW
                || status == NotificationStatus.NEW_SILENT
                || status == NotificationStatus.UPDATED);
    }

    public boolean isClearable() {
        // Bits 2 and 32 must both be clear. Flags 34 gives 34 & 2 = 2, so not clearable; flags 0
        // is clearable.
        return ((notificationFlags & 2) == 0) && ((notificationFlags & 32) == 0);
    }

    public boolean isDismissed() {
        return (status == NotificationStatus.DISMISSED);
    }

    public boolean isGroup() {
        return !TextUtils.isEmpty(groupKey);
    }

    public boolean isGroupSummary() {
        // Needs both a non-empty groupKey and bit 512, so flags 512 with an empty groupKey is not
        // a summary.
        return isGroup() && (notificationFlags & 512) == 512;
    }

    public boolean isOngoing() {
        return (notificationFlags & 2) != 0;
    }

    public boolean isProgressUpdateNotification() {
        return isProgressUpdate == 1;
    }

    public boolean isRemoved() {
        return (status == NotificationStatus.REMOVED);
    }

    public boolean shouldSend() {
        // Needs a NEW, NEW_SILENT or UPDATED status and no suppression; a DISMISSED or REMOVED
        // entry never passes.
        return isActive() && !isSuppressed;
    }

}
