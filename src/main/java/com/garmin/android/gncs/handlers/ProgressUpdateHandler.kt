/*
 * Logs the progress-update check for every notification, then keeps shouldSend only when
 * isProgressUpdateNotification is false. This handler can veto a send but never turns a rejection
 * into a send.
 */
package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

/**
 * Does not send progress update notifications.
 */
internal class ProgressUpdateHandler : AbstractAppHandler() {
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        AppLogger.error("ProgressUpdateHandler.shouldSendToDevice ->  package[" + ni.packageName
                + "] . Notification is a progressUpdate [" + ni.isProgressUpdateNotification() + "].")
        return shouldSend && !ni.isProgressUpdateNotification()
    }
}
