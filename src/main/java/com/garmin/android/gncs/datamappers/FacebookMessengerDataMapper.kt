/*
 * Sets the status of an incoming Messenger notification from the stored one for the same item. If
 * that stored notification was REMOVED, the incoming one becomes NEW with the current time as its
 * status timestamp, and the base mapping is skipped. Otherwise GenericDataMapper decides.
 */
package com.garmin.android.gncs.datamappers

import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

/**
 * Facebook Messenger notifications whose existing notification was removed are marked NEW again.
 */
internal class FacebookMessengerDataMapper : GenericDataMapper() {

    companion object {
        private const val TAG = "FacebookMessengerDataMapper: "
    }

    override fun mapStatus(ni: GNCSNotificationInfo, extras: Bundle?, existing: GNCSNotificationInfo?) {
        // With no stored notification, existing?.status is null, which never equals REMOVED, so
        // the base mapping runs.
        if (GNCSNotificationInfo.NotificationStatus.REMOVED == existing?.status) {
            ni.status = GNCSNotificationInfo.NotificationStatus.NEW
            AppLogger.error(TAG + "mapStatus -> shouldSendToDevice incoming set to NEW, incoming type " + ni.type.name)
            ni.statusTimestamp = System.currentTimeMillis()
        } else {
            super.mapStatus(ni, extras, existing)
        }
    }
}
