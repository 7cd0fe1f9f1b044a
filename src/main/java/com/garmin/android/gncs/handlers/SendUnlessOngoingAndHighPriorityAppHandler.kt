package com.garmin.android.gncs.handlers

import android.app.Notification
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

/**
 * This app handler also sends ongoing notifications if they are not high priority.
 */
internal class SendUnlessOngoingAndHighPriorityAppHandler : AbstractAppHandler() {

    /**
     * Turns a no-send into a send for ongoing notifications below HIGH priority; an allowed send
     * is never vetoed.
     */
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        return if (shouldSend) {
            true //should send and we are not vetoing it here.
        } else if (ni.notificationFlags and Notification.FLAG_ONGOING_EVENT != 0 && ni.priority < Notification.PRIORITY_HIGH) {
            AppLogger.error("SendUnlessOngoingAndHighPriorityAppHandler: sending notification for package [" + ni.packageName + "] -> ongoing flag set, and not high priority")
            true
        } else {
            false
        }
    }
}
