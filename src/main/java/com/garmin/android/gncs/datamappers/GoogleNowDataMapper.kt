/*
 * After the base status mapping, marks a notification UPDATED when contentMatches pairs it with
 * the notification from the previous call. This instance remembers that notification, so results
 * depend on call order.
 */
package com.garmin.android.gncs.datamappers

import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo

internal class GoogleNowDataMapper : ConfigurableDataMapper() {

    private var lastNotification: GNCSNotificationInfo? = null

    override fun mapStatus(ni: GNCSNotificationInfo, extras: Bundle?, existing: GNCSNotificationInfo?) {
        super.mapStatus(ni, extras, existing)
        if (ni.contentMatches(lastNotification,false)) {
            ni.status = GNCSNotificationInfo.NotificationStatus.UPDATED
        }
        lastNotification = ni
    }
}
