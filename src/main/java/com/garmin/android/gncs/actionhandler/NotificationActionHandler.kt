/*
 * Maps a positive or negative response from the watch onto a notification action. An incoming call
 * with no listed no-reply actions is answered or rejected directly. Other supported cases take the
 * action at the notification's positive or negative index and pass its id to performAndroidAction.
 * When no usable id is found, the notification is dismissed instead.
 */
package com.garmin.android.gncs.actionhandler

import app.notification.AppLogger

import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Performs the positive or negative action of a notification, depending on its type
 */
fun GNCSListenerService.performNotificationAction(notificationInfo: GNCSNotificationInfo, isPositiveAction: Boolean) {
    try {
        when (notificationInfo.type) {
            GNCSNotificationInfo.NotificationType.INCOMING_CALL -> {
                // An incoming call that has no-reply actions goes through those actions rather
                // than the direct answer and reject calls.
                if (notificationInfo.getNoReplyActions().isEmpty()) {
                    if (isPositiveAction) {
                        answerIncomingCall()
                    } else {
                        rejectIncomingCall(notificationInfo)
                    }
                } else {
                    handleAction(notificationInfo, isPositiveAction)
                }
            }
            GNCSNotificationInfo.NotificationType.MISSED_CALL -> {
                // A missed call without no-reply actions is left untouched, not even dismissed.
                if (notificationInfo.getNoReplyActions().isNotEmpty()) {
                    handleAction(notificationInfo, isPositiveAction)
                }
            }
            // Types outside this list reach the empty else branch and nothing happens.
            GNCSNotificationInfo.NotificationType.EMAIL,
            GNCSNotificationInfo.NotificationType.SMS,
            GNCSNotificationInfo.NotificationType.BUSINESS_AND_FINANCE,
            GNCSNotificationInfo.NotificationType.ENTERTAINMENT,
            GNCSNotificationInfo.NotificationType.OTHER,
            GNCSNotificationInfo.NotificationType.SOCIAL,
            GNCSNotificationInfo.NotificationType.LOCATION,
            GNCSNotificationInfo.NotificationType.NEWS,
            GNCSNotificationInfo.NotificationType.HEALTH_AND_FITNESS,
            GNCSNotificationInfo.NotificationType.VOICEMAIL,
            GNCSNotificationInfo.NotificationType.SCHEDULE -> {
                handleAction(notificationInfo, isPositiveAction)
            }
            else -> {
            }   // Do nothing
        }
    } catch (e: Exception) {
        AppLogger.error("performNotificationAction -> " + e.message, e)
    }
}

private fun GNCSListenerService.handleAction(notificationInfo: GNCSNotificationInfo, isPositiveAction: Boolean) {
    val noReplyActions = notificationInfo.getNoReplyActions().takeIf { it.isNotEmpty() }
    // An empty list or an index out of range leaves action null, and the notification is
    // dismissed. For example, positiveActionIndex 3 on a two-action list ends in dismiss.
    val action = noReplyActions?.getOrNull(
        if (isPositiveAction) {
            notificationInfo.positiveActionIndex}
        else {
            notificationInfo.negativeActionIndex
        })

    // An id of -1 means the action has no id
    val actionId = action?.id?.toInt()?.takeIf { it != -1 }

    if (actionId != null) {
        AppLogger.info("performNotificationAction -> calling 'performAndroidAction' with action ID [$actionId], is positive action [$isPositiveAction]")
        // The id goes back into performAndroidAction, so an id equal to a module constant runs
        // that fixed action and any other id indexes the Android action list; no reply text is
        // passed.
        performAndroidAction(notificationInfo, actionId, null)
    } else {
        dismiss(notificationInfo)
    }
}
