/*
 * Carries out an action requested from the watch on a phone notification. performAndroidAction
 * sends the fixed module action ids to call handling, dismissal, app blocking or SMS replies. Any
 * other id is used as a position in the notification's own action list, which is read again from
 * the active status bar notifications. The reply paths send an SMS through sendSms and then end
 * the call or dismiss the notification. Every exception raised during the dispatch is caught and
 * logged, never rethrown.
 */
package com.garmin.android.gncs.actionhandler

import android.app.Notification
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils

import app.notification.AppLogger

import com.garmin.android.gncs.GNCSApplicationInfo
import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.SmartNotificationsModule
import com.garmin.android.gncs.SmartNotificationsUtil
import com.garmin.android.gncs.persistence.CacheManager
import com.garmin.android.gncs.settings.GNCSSettings
import com.garmin.android.gncs.settings.SmartNotificationsConfig
import com.garmin.android.gncs.sms.sendSms

/**
 * Performs the action with the given id on the notification; unknown ids are looked up among the notification's own actions
 */
fun GNCSListenerService.performAndroidAction(notificationInfo: GNCSNotificationInfo, actionId: Int, actionText: String?) {
    // The catch covers every branch, so an exception from sending an SMS, firing a PendingIntent
    // or saving settings is only logged and never reaches the caller.
    try {
        // Ids that match none of the fixed module constants fall to handleAction, which reads them
        // as a list position, so id 2 selects the third action.
        when (actionId) {
            SmartNotificationsModule.ACCEPT_INCOMING_CALL_ACTION_ID -> answerIncomingCall()
            SmartNotificationsModule.REJECT_INCOMING_CALL_ACTION_ID -> rejectIncomingCall(notificationInfo)
            SmartNotificationsModule.DISMISS_NOTIFICATION_ACTION_ID -> dismiss(notificationInfo)
            SmartNotificationsModule.BLOCK_APPLICATION_ACTION_ID -> blockApp(notificationInfo)
            SmartNotificationsModule.REPLY_TEXT_MESSAGE_ACTION_ID -> replyTextMessage(notificationInfo, actionText)
            SmartNotificationsModule.REPLY_INCOMING_CALL_ACTION_ID -> replyIncomingCall(notificationInfo, actionText)
            else -> handleAction(notificationInfo, actionId, actionText)
        }
    } catch (e: Exception) {
        AppLogger.error("performAndroidAction -> " + e.message, e)
    }
}

/**
 * Sends an SMS to the first active incoming call with a phone number, then rejects the call
 */
private fun GNCSListenerService.replyIncomingCall(_notificationInfo: GNCSNotificationInfo, text: String?) {
    // Get info
    val incomingCallInfo = CacheManager.getNotifications(GNCSNotificationInfo.NotificationType.INCOMING_CALL)
        .firstOrNull { it.isActive() && !it.phoneNumber.isNullOrEmpty() }
    // The number comes from the first active cached incoming call, not from the notification
    // passed in; that one is used only for the log line and the reject step.
    val phoneNumber = incomingCallInfo?.phoneNumber

    // Send message
    if (!phoneNumber.isNullOrEmpty()) {
        if (!text.isNullOrEmpty()) {
            AppLogger.info("performAndroidAction -> reply incoming call performed, sending message [${SmartNotificationsUtil.obfuscateIfNeeded(text)}] to phone number [${SmartNotificationsUtil.obfuscateIfNeeded(_notificationInfo.phoneNumber)}]")

            sendSms(applicationContext, phoneNumber, text)
        } else {
            AppLogger.info("performAndroidAction -> cannot reply incoming call, message is empty")
        }
    } else {
        AppLogger.info("performAndroidAction -> cannot reply incoming call, phone number is empty")
    }

    // The call is rejected whether or not the SMS went out, so an empty reply text or a missing
    // number still ends the call.
    rejectIncomingCall(_notificationInfo)
}

/**
 * Sends an SMS reply to the notification's phone number and dismisses the notification
 */
private fun GNCSListenerService.replyTextMessage(notificationInfo: GNCSNotificationInfo, message: String?) {
    // Validate phone number
    if (notificationInfo.phoneNumber.isEmpty()) {
        AppLogger.info("performAndroidAction -> reply text message not performed, phone number is empty")
        return
    }

    // Validate phone number
    if (!PhoneNumberUtils.isGlobalPhoneNumber(notificationInfo.phoneNumber)) {
        // Numbers that fail this check, such as sender names made of letters, get no reply and the
        // notification stays.
        AppLogger.info("performAndroidAction -> reply text message not performed, phone number is illegal")
        return
    }

    // Send message
    if (!message.isNullOrEmpty()) {
        AppLogger.info("performAndroidAction -> reply text message performed, sending message [${SmartNotificationsUtil.obfuscateIfNeeded(message)}] to phone number [${SmartNotificationsUtil.obfuscateIfNeeded(notificationInfo.phoneNumber)}]")

        sendSms(applicationContext, notificationInfo.phoneNumber, message)

        // Dismissal follows only a sent message; every early return leaves the notification in
        // place.
        dismiss(notificationInfo)
    } else {
        AppLogger.info("performAndroidAction -> reply text message not performed, message is empty")
    }
}

/**
 * The notification is looked up again by key among the active ones, so if it has already been
 * removed this returns without logging a warning.
 */
private fun GNCSListenerService.handleAction(notificationInfo: GNCSNotificationInfo, actionId: Int, text: String?) {
    AppLogger.info("performAndroidAction -> handle action [${notificationInfo.packageName}]")

    val notification = getActiveNotifications(arrayOf(notificationInfo.notificationKey))
        .firstOrNull()?.notification ?: return

    // Per-package config chooses the list: wearable actions only, wearable first with standard as
    // fallback, or by default standard first with wearable as fallback; an empty list counts as
    // absent for both fallbacks.
    val actions = when {
        SmartNotificationsConfig.getInstance().onlyUseWearableActions(notificationInfo.packageName) -> {
            notification.getWearableActions()
        }
        SmartNotificationsConfig.getInstance().preferWearableActions(notificationInfo.packageName) -> {
            notification.getWearableActions()?.takeIf { it.isNotEmpty() } ?: notification.getActions()
        }
        else -> {
            notification.getActions()?.takeIf { it.isNotEmpty() } ?: notification.getWearableActions()
        }
    }

    // getOrNull turns a negative or too-large id into null instead of throwing.
    val action = actions?.getOrNull(actionId)
    if (action == null) {
        AppLogger.warn("No action found to handle id [$actionId]")
        return
    }

    // Put the reply text into the first free-form remote input, if any
    val intent = if (!text.isNullOrEmpty()) {
        // Only the first remote input that accepts free-form text gets the reply. If no input
        // accepts it, or the text is empty, the intent stays null and the action fires with no
        // added results.
        action.remoteInputs?.firstOrNull { it.allowFreeFormInput }?.let {
            Intent().also { intent ->
                RemoteInput.addResultsToIntent(action.remoteInputs, intent, Bundle().apply { putString(it.resultKey, text) })
            }
        }
    } else {
        null
    }

    AppLogger.info("Sending intent to action .")
    // A null fill-in intent sends the PendingIntent as built; a null actionIntent skips the send.
    action.actionIntent?.send(applicationContext, 0, intent)
}

/**
 * Disables notifications from the app that posted the given notification
 */
private fun blockApp(notificationInfo: GNCSNotificationInfo) {
    AppLogger.info("performAndroidAction -> block app [${notificationInfo.packageName}]")

    // The package name is stored with false through GNCSSettings.
    val savedAppInfo = GNCSApplicationInfo(notificationInfo.packageName, false)
    GNCSSettings.getInstance().save(savedAppInfo)
}

private fun Notification.getActions(): List<Notification.Action>? { return this.actions?.toList() }

private fun Notification.getWearableActions(): List<Notification.Action>? {
    return try {
        // Any Throwable while reading the extender yields null, which callers treat like an empty
        // wearable list.
        Notification.WearableExtender(this).actions
    } catch (t: Throwable) {
        null
    }
}
