/*
 * Declares the Room queries on the notification_info table. They cover saving and deleting by
 * entity, bulk deletes by age, type or package, and reads by key, id, package, group, type,
 * category and status. The statuses NEW, NEW_SILENT and UPDATED together count as active. REMOVED
 * and DNS rows stay until removeStaleNotifications ages them out.
 */
package com.garmin.android.gncs.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.util.List;

/**
 * Room access to the notification_info table; GNCSNotificationDAO_Impl implements it.
 */
@Dao
interface GNCSNotificationDAO {

    /**
     * REPLACE overwrites the row whose key conflicts, so saving a notification again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveNotification(GNCSNotificationInfo notif);

    @Delete
    void removeNotification(GNCSNotificationInfo notif);

    /**
     * Deletes only rows that are already REMOVED or DNS and whose statusTimestamp is strictly
     * older than timestamp. For example, with timestamp 1000 a REMOVED row stamped 999 is deleted
     * and one stamped 1000 stays.
     */
    @Query("DELETE FROM notification_info WHERE status IN ('REMOVED', 'DNS') AND statusTimestamp < :timestamp")
    void removeStaleNotifications(long timestamp);

    @Query("DELETE FROM notification_info WHERE type = :type")
    void removeNotifications(GNCSNotificationInfo.NotificationType type);

    @Query("DELETE FROM notification_info WHERE packageName = :packageName")
    void deleteNotifsByPackageName(String packageName);

    /**
     * Looks up by the cacheKey string; the overload below looks up by the numeric cacheId. Room
     * returns null when no row matches.
     */
    @Query("SELECT * FROM notification_info WHERE cacheKey = :notificationKey")
    GNCSNotificationInfo getNotification(String notificationKey);

    @Query("SELECT * FROM notification_info WHERE cacheId = :cacheId")
    GNCSNotificationInfo getNotification(long cacheId);

    @Query("SELECT * FROM notification_info WHERE status = 'REMOVED'")
    List<GNCSNotificationInfo> getRemovedNotifications();

    @Query("SELECT * FROM notification_info WHERE packageName = :packageName")
    List<GNCSNotificationInfo> getNotificationsByPackage(String packageName);

    @Query("SELECT * FROM notification_info WHERE groupKey = :groupKey")
    List<GNCSNotificationInfo> getNotificationsByGroup(String groupKey);

    @Query("SELECT COUNT(*) FROM notification_info WHERE groupKey = :groupKey")
    int getNotificationCountByGroup(String groupKey);

    @Query("SELECT * FROM notification_info WHERE type = :type")
    List<GNCSNotificationInfo> getNotifications(GNCSNotificationInfo.NotificationType type);

    @Query("SELECT * FROM notification_info WHERE type = :type AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    List<GNCSNotificationInfo> getActiveNotifications(GNCSNotificationInfo.NotificationType type);

    /**
     * when is quoted because WHEN is an SQL keyword; rows come back in ascending order of when.
     */
    @Query("SELECT * FROM notification_info ORDER BY `when`")
    List<GNCSNotificationInfo> getAllNotifications();

    @Query("SELECT SUM(numEvents) FROM notification_info WHERE type = :type")
    int getNumberOfEvents(GNCSNotificationInfo.NotificationType type);

    @Query("SELECT MAX(cacheId) FROM notification_info")
    int getMaxCacheId();

    @Query("SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    List<GNCSNotificationInfo> getActiveNotifications();

    @Query("SELECT * FROM notification_info WHERE category = :category AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    List<GNCSNotificationInfo> getActiveNotificationsOfCategory(String category);
}
