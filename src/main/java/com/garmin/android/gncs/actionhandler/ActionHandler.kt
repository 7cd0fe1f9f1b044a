/*
 * Extension functions on GNCSListenerService that carry out actions on a notification: dismissing
 * it, plus its group summary when the notification manager asks for that, rejecting an incoming
 * call, or answering one. Each function logs its action through AppLogger before acting.
 */
package com.garmin.android.gncs.actionhandler

import app.notification.AppLogger
import com.garmin.android.framework.util.inject.Injector
import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.GNCSNotificationManager
import com.garmin.android.gncs.persistence.CacheManager
import com.garmin.android.gncs.telephony.answerCall
import com.garmin.android.gncs.telephony.rejectCall

fun GNCSListenerService.dismiss(notificationInfo: GNCSNotificationInfo) {
    val notificationManager = Injector.get<GNCSNotificationManager>(GNCSNotificationManager::class.java)
    // The summary is looked up only when the manager says it should go, and a null result skips
    // the second cancel below.
    val groupSummaryNotification = if (notificationManager.shouldRemoveSummaryFor(notificationInfo))
        CacheManager.getGroupSummaryNotification(notificationInfo.groupKey)
    else null

    AppLogger.log("performAndroidAction -> notification dismissed${if (groupSummaryNotification != null) ", including group summary" else ""}")
    cancelNotification(notificationInfo.notificationKey)

    if (groupSummaryNotification != null)
        cancelNotification(groupSummaryNotification.notificationKey)
}

fun GNCSListenerService.rejectIncomingCall(notificationInfo: GNCSNotificationInfo) {
    AppLogger.log("performAction -> reject incoming call")

    // firstOrNull hands rejectCall null when no active notification still has this key.
    rejectCall(this, getActiveNotifications(arrayOf(notificationInfo.notificationKey)).firstOrNull())
}

fun GNCSListenerService.answerIncomingCall() {
    AppLogger.log("performAction -> accept incoming call")
    answerCall(this)
}
