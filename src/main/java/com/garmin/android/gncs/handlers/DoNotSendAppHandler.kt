/*
 * Vetoes every notification from the packages it is attached to, logging the package and returning
 * false whatever shouldSend says.
 */
package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

internal class DoNotSendAppHandler : AbstractAppHandler() {

    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        AppLogger.error("DoNotSendAppHandler: not sending notification for package [" + ni.packageName + "]")
        return false
    }
}
