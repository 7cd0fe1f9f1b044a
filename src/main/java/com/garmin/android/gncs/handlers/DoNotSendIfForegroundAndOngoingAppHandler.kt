/*
 * Passes the earlier verdict through unchanged, except that a notification already headed for
 * sending is blocked when both the foreground-service and ongoing flags are set. Either flag alone
 * still sends.
 */
package com.garmin.android.gncs.handlers

import android.app.Notification
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

internal class DoNotSendIfForegroundAndOngoingAppHandler : AbstractAppHandler() {

    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        if (shouldSend) {
            val flags = ni.notificationFlags
            if (flags and Notification.FLAG_FOREGROUND_SERVICE != 0 &&
                    flags and Notification.FLAG_ONGOING_EVENT != 0) {
                AppLogger.error("DoNotSendIfForegroundAndOngoingAppHandler: not sending notification for package [" + ni.packageName + "]")
                return false
            }
        }
        return shouldSend
    }
}
