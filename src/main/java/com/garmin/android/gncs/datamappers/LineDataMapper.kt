package com.garmin.android.gncs.datamappers

import android.app.Notification
import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * LINE ongoing notifications are raised to high priority, new silent call notifications are
 * marked NEW, and sticker notifications that are not group summaries are marked NEW.
 */
internal class LineDataMapper : ConfigurableDataMapper() {

    /**
     * The rules below run after the base mapping and override its status; a sticker rule sets NEW
     * regardless of earlier results.
     */
    override fun mapStatus(ni: GNCSNotificationInfo, extras: Bundle?, existing: GNCSNotificationInfo?) {
        super.mapStatus(ni, extras, existing)
        // Ongoing notifications are raised to HIGH so the ongoing-below-HIGH filter elsewhere does
        // not drop them.
        if (ni.notificationFlags and Notification.FLAG_ONGOING_EVENT != 0
                && ni.priority < Notification.PRIORITY_HIGH) {
            ni.priority = Notification.PRIORITY_HIGH
        }
        if (ni.category == Notification.CATEGORY_CALL
                && ni.status === GNCSNotificationInfo.NotificationStatus.NEW_SILENT) {
            ni.status = GNCSNotificationInfo.NotificationStatus.NEW
        }
        // Group summaries with a sticker id keep their mapped status.
        if (!ni.isGroupSummary &&
                extras != null &&
                extras.containsKey("line.sticker.id")) {
            ni.status = GNCSNotificationInfo.NotificationStatus.NEW
        }
    }
}
