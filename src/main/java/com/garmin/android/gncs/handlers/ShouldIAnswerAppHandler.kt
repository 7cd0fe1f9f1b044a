/*
 * Ignores shouldSend entirely: a MISSED_CALL or INCOMING_CALL type is sent even after an earlier
 * rejection, and every other type is dropped.
 */
package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Only sends missed call and incoming call notifications.
 */
internal class ShouldIAnswerAppHandler : AbstractAppHandler() {

    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        val type = ni.type
        return type === GNCSNotificationInfo.NotificationType.MISSED_CALL ||
                type === GNCSNotificationInfo.NotificationType.INCOMING_CALL
    }
}
