package com.garmin.android.gncs.handlers

import android.app.Notification
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

//Does not send notifications that have the foreground service flag set
internal class NoForegroundServiceAppHandler : AbstractAppHandler() {

    /**
     * Returns true only when sending was already allowed and the foreground service flag is clear.
     */
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        if (shouldSend) {
            if (ni.notificationFlags and Notification.FLAG_FOREGROUND_SERVICE != 0) {
                AppLogger.error("DoNotSendIfForegroundServiceAppHandler: not sending notification for package [" + ni.packageName + "] -> foreground service flag set")
            } else {
                return true  //Only case we should send it
            }
        }
        return false
    }
}
