package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.settings.GNCSSettings
import com.garmin.android.gncs.settings.SmartNotificationsConfig
import app.notification.AppLogger

internal class SendOverrideAppHandler : AbstractAppHandler() {

    /**
     * Turns a no-send into a send unless the package is disabled or the type is restricted by
     * config.
     */
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        return if (shouldSend) {
            true // should send and we are not vetoing it here.
        } else if (!GNCSSettings.getInstance().isPackageEnabled(ni.packageName)) {
            AppLogger.error("SendOverrideAppHandler: not sending notification for disabled package [" + ni.packageName + "]")
            false // app isn't enabled, do not override
        } else if (SmartNotificationsConfig.getInstance().isRestrictedType(ni.type)) {
            AppLogger.error("SendOverrideAppHandler: not sending notification for restricted type [" + ni.type + "]")
            false // notification type restricted by config, do not override
        } else {
            AppLogger.error("SendOverrideAppHandler: sending notification for package [" + ni.packageName + "]")
            true //send it anyway.
        }
    }
}
