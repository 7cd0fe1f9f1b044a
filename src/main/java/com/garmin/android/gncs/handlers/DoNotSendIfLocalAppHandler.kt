/*
 * Can only narrow the earlier verdict: a notification is sent only when shouldSend was true and
 * the FLAG_LOCAL_ONLY bit is clear. A false verdict stays false, and only the local-only rejection
 * is logged.
 */
package com.garmin.android.gncs.handlers

import android.app.Notification
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

internal class DoNotSendIfLocalAppHandler : AbstractAppHandler() {

    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        if (shouldSend) {
            if (ni.notificationFlags and Notification.FLAG_LOCAL_ONLY != 0) {
                AppLogger.error("DoNotSendIfLocalAppHandler: not sending notification for package [" + ni.packageName + "] -> local only flag set")
            } else {
                return true  //only case we should send it
            }
        }
        return false
    }
}
