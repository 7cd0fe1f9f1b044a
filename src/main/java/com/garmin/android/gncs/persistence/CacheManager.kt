package com.garmin.android.gncs.persistence

import android.text.TextUtils
import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Cache manager for notification data
 *
 * @sample[CacheManager.saveNotification(GNCSNotificationInfo)]
 */
object CacheManager {

    /**
     * Gets a list of active notifications that match a category
     *
     * @sample[CacheManager.getActiveNotificationsOfCategory(category)]
     *
     * @param category Category of notifications to get
     *
     * @return List of [GNCSNotificationInfo]
     */
    fun getActiveNotificationsOfCategory(category: String): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().getActiveNotificationsOfCategory(category)

    /**
     * Gets a list of currently active notifications
     *
     * @sample[CacheManager.getActiveNotifications()]
     *
     * @return List of active [GNCSNotificationInfo]
     */
    fun getActiveNotifications(): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().activeNotifications

    /**
     * Gets currently active notifications of a type
     *
     * @sample[CacheManager.getActiveNotifications(NotificationType)]
     *
     * @param type Type of notification to retrieve
     *
     * @return List of active [GNCSNotificationInfo] of [GNCSNotificationInfo.NotificationType.type]
     */
    fun getActiveNotifications(type: GNCSNotificationInfo.NotificationType): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().getActiveNotifications(type)

    /**
     * Gets a notification by cache identifier
     *
     * @sample[CacheManager.getNotification(cacheId)]
     *
     * @param cacheId Cache uid (Primary key in the db)
     *
     * @return [GNCSNotificationInfo] notification matching the [cacheId]
     */
    fun getNotification(cacheId: Long): GNCSNotificationInfo? =
        GNCSNotificationDatabase.getInstance().notificationDAO().getNotification(cacheId)


    /**
     * Gets a notification by cache key
     *
     * @sample[CacheManager.getNotification(cacheKey)]
     *
     * @param cacheKey Cache key
     *
     * @return [GNCSNotificationInfo] notification matching the [cacheKey]
     */
    fun getNotification(cacheKey: String): GNCSNotificationInfo? =
        GNCSNotificationDatabase.getInstance().notificationDAO().getNotification(cacheKey)


    /**
     * Gets all notifications from the cache
     *
     * @sample[CacheManager.getNotifications()]
     *
     * @return List of[GNCSNotificationInfo]
     */
    fun getNotifications(): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().allNotifications

    /**
     * Gets notifications for a [GNCSNotificationInfo.NotificationType]
     *
     * @sample[CacheManager.getNotifications(notificationType)]
     *
     * @param notificationType Type of notifications to retreive
     *
     * @return List of[GNCSNotificationInfo] of [notificationType]
     */
    fun getNotifications(notificationType: GNCSNotificationInfo.NotificationType): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().getNotifications(notificationType)

    /**
     * Gets notifications for a [groupKey]
     *
     * @sample[CacheManager.getNotificationsByGroup(groupKey)]
     *
     * @param groupKey Group key of notifications
     *
     * @return List of[GNCSNotificationInfo] of [groupKey]
     */
    fun getNotificationsByGroup(groupKey: String): List<GNCSNotificationInfo> {
        // An empty group key means "no group": it returns an empty list without querying the
        // database. getGroupSummaryNotification relies on this, so it gives null for an empty key.
        return if (TextUtils.isEmpty(groupKey)) {
            emptyList()
        } else {
            // Both the query and its result come from the notification DAO; this method adds only
            // the empty-key guard.
            GNCSNotificationDatabase.getInstance().notificationDAO().getNotificationsByGroup(groupKey)
        }
    }

    /**
     * Gets notifications for package
     *
     * @sample[CacheManager.getNotificationsByPackage(packageName)]
     *
     * @param packageName Package name
     *
     * @return List of[GNCSNotificationInfo] of [packageName]
     */
    fun getNotificationsByPackage(packageName: String): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().getNotificationsByPackage(packageName)

    /**
     * Gets the number of notification events for given notification type
     *
     * @sample[CacheManager.getNumberOfEventsForType(type)]
     *
     * @param type Notification type to count
     *
     * @return Number of events for this [GNCSNotificationInfo.NotificationType]
     */
    fun getNumberOfEventsForType(type: GNCSNotificationInfo.NotificationType): Int =
        GNCSNotificationDatabase.getInstance().notificationDAO().getNumberOfEvents(type)

    /**
     * Gets a list of removed notification
     *
     * @return List of [GNCSNotificationInfo]
     */
    fun getRemovedNotifications(): List<GNCSNotificationInfo> =
        GNCSNotificationDatabase.getInstance().notificationDAO().removedNotifications

    /**
     * Gets the group summary notification from a [groupKey]
     *
     * @sample[CacheManager.getGroupSummaryNotification(groupKey)]
     *
     * @param groupKey Group key of  notification
     *
     * @return [GNCSNotificationInfo] representing the group summary with a matching [groupKey] else null
     */
    fun getGroupSummaryNotification(groupKey: String): GNCSNotificationInfo? =
        getNotificationsByGroup(groupKey).find { ni -> ni.isGroupSummary }

    /**
     * Indicates if a notification contains child notifications
     *
     * @sample[CacheManager.groupNotificationHasChildren(groupKey)]
     *
     * @param groupKey Group key of notifications
     *
     * @return true if the group holds at least two notifications, otherwise false
     */
    fun groupNotificationHasChildren(groupKey: String): Boolean {
        // Same empty-key rule as getNotificationsByGroup: a notification with no group never has
        // children.
        if (TextUtils.isEmpty(groupKey)) {
            return false
        }
        // The threshold is two because the count takes in every notification in the group. A group
        // holding a single notification, for example only its summary, counts 1 and returns false.
        // A summary plus one child counts 2 and returns true.
        return GNCSNotificationDatabase.getInstance().notificationDAO().getNotificationCountByGroup(groupKey) >= 2
    }

    /**
     * Removes a notification from the cache
     *
     * @sample[CacheManager.removeNotification(ni)]
     *
     * @param ni Notification to remove
     */
    fun removeNotification(ni: GNCSNotificationInfo) =
        GNCSNotificationDatabase.getInstance().notificationDAO().removeNotification(ni)

    /**
     * Removes all notifications of a type from the cache
     *
     * @sample[CacheManager.removeNotifications(type)]
     *
     * @param type Notification type to remove
     */
    fun removeNotifications(type: GNCSNotificationInfo.NotificationType) =
        GNCSNotificationDatabase.getInstance().notificationDAO().removeNotifications(type)

    /**
     * Removes stale notifications older than the prune date (ms since Unix epoch)
     *
     * @sample[CacheManager.removeStaleNotifications(pruneDate)]
     *
     * @param pruneDate Date to remove stale notifications older than
     */
    fun removeStaleNotifications(pruneDate: Long) =
        GNCSNotificationDatabase.getInstance().notificationDAO().removeStaleNotifications(pruneDate)

    /**
     * Saves a notification to the cache
     *
     * @sample[CacheManager.saveNotification(ni)]
     *
     * @param ni Notification to save
     */
    fun saveNotification(ni: GNCSNotificationInfo) =
        GNCSNotificationDatabase.getInstance().notificationDAO().saveNotification(ni)

    /**
     * Deletes all notification from the cache associated with [GNCSNotificationInfo.packageName]
     *
     * @sample[CacheManager.deleteNotifsByPackageName(packageName)]
     *
     * @param packageName package name
     */
    fun deleteNotifsByPackageName(packageName: String) =
        GNCSNotificationDatabase.getInstance().notificationDAO().deleteNotifsByPackageName(packageName)

    /**
     * Gets the max cache identifier
     *
     * @sample[CacheManager.getMaxCacheId()]
     *
     * @return Max notification cache identifier
     */
    fun getMaxCacheId(): Int =
        GNCSNotificationDatabase.getInstance().notificationDAO().maxCacheId
 }
