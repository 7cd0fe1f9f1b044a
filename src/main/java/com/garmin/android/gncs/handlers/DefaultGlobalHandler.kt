/*
 * Decides whether a notification may go to the device through a chain of early rejections, each
 * logged before returning false. shouldSendToDevice first checks whether GNCSSettings has the
 * package enabled, then whether SmartNotificationsConfig restricts the type. After that the path
 * splits. Dialer packages and call types are judged only by PhoneCallListener's current call
 * state. All others go through checkFlags and a system-package filter. The incoming shouldSend
 * argument is ignored, so the result depends only on the notification, the shared settings and the
 * call state.
 */
package com.garmin.android.gncs.handlers

import android.app.Notification
import android.text.TextUtils
import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.settings.GNCSSettings
import com.garmin.android.gncs.settings.SmartNotificationsConfig
import com.garmin.android.gncs.telephony.PhoneCallListener
import app.notification.AppLogger

//Default checks for package state, restricted types, call state and notification flags
internal class DefaultGlobalHandler(private val dialerPackageList: Set<String>) : AbstractAppHandler() {

    /**
     * Returns false for system-category notifications, for low-priority foreground services, and
     * for ongoing notifications that are local-only or below PRIORITY_HIGH. For example, an
     * ongoing notification with PRIORITY_DEFAULT (0) is rejected, while an ongoing one with
     * PRIORITY_HIGH (1) passes.
     */
    private fun checkFlags(ni: GNCSNotificationInfo): Boolean {
        val packageName = ni.packageName
        val priority = ni.priority
        val flags = ni.notificationFlags
        if (TextUtils.equals(ni.category, Notification.CATEGORY_SYSTEM)) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, [" + packageName
                    + "] is of category 'system'")
            return false
        }
        if (((flags and Notification.FLAG_FOREGROUND_SERVICE != 0) && priority < Notification.PRIORITY_HIGH)) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, [" + packageName
                    + "] is a foreground service and less than priority HIGH")
            return false
        }
        // Local-only alone does not reject. Only local-only combined with ongoing does, and that
        // case is rejected at any priority, unlike the next check.
        if (flags and Notification.FLAG_LOCAL_ONLY != 0) {
            if (flags and Notification.FLAG_ONGOING_EVENT != 0) {
                AppLogger.error("GNCSSettings.shouldSendToDevice -> no, ["
                        + packageName + "] is local only and ongoing")
                return false
            }
        }
        //ongoing without high priority is not sent
        if (((flags and Notification.FLAG_ONGOING_EVENT != 0)
                        && priority < Notification.PRIORITY_HIGH)) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, [" + packageName
                    + "] is ongoing and less than priority HIGH")
            return false
        }
        return true
    }

    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        val packageName = ni.packageName
        //If it has been disabled, no further checking needed
        if (!GNCSSettings.getInstance().isPackageEnabled(packageName)) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, [" + packageName
                    + "] disabled")
            return false
        }
        //Check if the notification is restricted via config
        val type = ni.type
        val smartNotificationsConfig = SmartNotificationsConfig.getInstance()
        if (smartNotificationsConfig.isRestrictedType(type)) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, type ["
                    + type.name + "] is restricted by config")
            return false
        }
        //Dialer apps and call notifications are only sent while an incoming call is in progress
        if (dialerPackageList.contains(ni.packageName)
                || type === GNCSNotificationInfo.NotificationType.INCOMING_CALL
                || type === GNCSNotificationInfo.NotificationType.MISSED_CALL) {
            val callState = PhoneCallListener.callState
            if (callState !== PhoneCallListener.CallState.INCOMING_STARTED &&
                    callState !== PhoneCallListener.CallState.INCOMING_MISSED &&
                    callState !== PhoneCallListener.CallState.INCOMING_ANSWERED) {
                AppLogger.error("GNCSSettings.shouldSendToDevice -> no, [" + packageName
                        + "] is a dialer and don't care about call state [" + callState + "]")
                return false
            }
            // Returning here skips checkFlags and the system-package filter. A dialer or call
            // notification during an incoming, missed or answered call is therefore sent even if
            // it is ongoing or a low-priority foreground service.
            return true
        }
        //Everything else is checked against the generic set of rules
        if (!checkFlags(ni)) {
            return false
        }
        // Matches "android" and "com.android.systemui" exactly, but matches any package beginning
        // with "com.android.providers" by prefix.
        if ("android" == packageName || "com.android.systemui" == packageName ||
                packageName.startsWith("com.android.providers")) {
            AppLogger.error("GNCSSettings.shouldSendToDevice -> no, ["
                    + packageName + "] is 'android'")
            return false
        }
        return true
    }
}
