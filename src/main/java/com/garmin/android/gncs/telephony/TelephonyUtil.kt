/*
 * Answers or rejects the current ringing call and counts unseen missed calls. answerCall and
 * rejectCall each try several strategies in a fixed order: TelecomManager first, then the hidden
 * ITelephony interface through reflection (only up to Android 9), then media-session key events.
 * Each helper logs and swallows every Throwable and returns true only on success, so the first
 * success ends the chain. The reject fallback also fires the reject action of the dialer's
 * incoming-call notification, once loadDialerPackages confirms that the notification comes from an
 * app handling ACTION_DIAL.
 */
package com.garmin.android.gncs.telephony

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.KeyEvent

import com.android.internal.telephony.ITelephony

import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.datamappers.DialerDataMapper

import app.notification.AppLogger as Logger

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.O)
private fun answerCallOreo(context: Context): Boolean {
    try {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
            ?: return false
        telecomManager.acceptRingingCall()
        Logger.info("TelephonyUtil: answerCallOreo -> ringing call accepted")
        return true
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: answerCallOreo", t)
    }
    return false
}

private fun answerCallPreQ(context: Context): Boolean {
    // The reflection path is skipped above API 28, and false sends the caller on to the
    // media-session fallback.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // 28
        return false
    }
    try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        // Looks up the non-public getITelephony method on the runtime class of the
        // TelephonyManager. A missing method, a failed cast or a failed invoke all end in the
        // catch and return false.
        val c = Class.forName(tm.javaClass.name)
        val m = c.getDeclaredMethod("getITelephony")
        m.isAccessible = true
        val telephonyService = m.invoke(tm) as ITelephony
        telephonyService.javaClass.getMethod("answerRingingCall").invoke(telephonyService)
        Logger.info("TelephonyUtil: answerCallPreQ -> ringing call answered")
        return true
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: answerCallPreQ", t)
    }
    return false
}

private fun answerCallLollipop(context: Context): Boolean {
    try {
        val manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
            ?: return false
        // getActiveSessions takes the component of this app's notification listener service;
        // without listener access the call throws and the catch returns false.
        val ids = ComponentName(context, GNCSListenerService::class.java)

        val controllers = manager.getActiveSessions(ids)
        for (controller in controllers) {
            // Only the first session owned by the telecom package receives a single
            // KEYCODE_HEADSETHOOK key-up event. If no such session is active, the loop ends and
            // the method returns false.
            if ("com.android.server.telecom" == controller.packageName) {
                controller.dispatchMediaButtonEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_HEADSETHOOK
                    )
                )
                Logger.info("TelephonyUtil: answerCallLollipop -> KEYCODE_HEADSETHOOK sent")
                return true
            }
        }
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: answerCallLollipop", t)
    }
    return false
}

/**
 * The Unit result gives the caller no signal of whether any strategy worked; when all three return
 * false, nothing further happens.
 */
fun answerCall(context: Context) {
    val applicationContext = context.applicationContext

    if (answerCallOreo(applicationContext)) {
        return
    }
    if (answerCallPreQ(applicationContext)) {
        return
    }
    if (answerCallLollipop(applicationContext)) {
        return
    }
}

/**
 * Every failed precondition is logged and returned from silently, so the caller cannot tell
 * whether the reject intent was sent.
 */
private fun rejectCallByNotification(context: Context, sbn: StatusBarNotification) {

    val packageName = sbn.packageName
    if (packageName.isNullOrEmpty()) {
        Logger.info("TelephonyUtil: rejectCallByNotification -> failed to get package name from the notification")
        return
    }

    if (!isDialerPackage(context, packageName)) {
        Logger.info("TelephonyUtil: rejectCallByNotification -> notification '$packageName' does not belong to dialer package")
        return
    }

    val actions = sbn.notification?.actions
    if (actions.isNullOrEmpty()) {
        Logger.info("TelephonyUtil: rejectCallByNotification -> failed to get actions from the notification")
        return
    }

    // The index comes from DialerDataMapper, based on the number of actions. The bounds check
    // rejects out-of-range results here, so actions[actionIndex] cannot throw.
    val actionIndex = DialerDataMapper
        .getIncomingCallNotificationActionIndex(false, actions.size)
    if (actionIndex < 0 || actionIndex >= actions.size) {
        Logger.info("TelephonyUtil: rejectCallByNotification -> failed to get reject action index from the notification")
        return
    }

    try {
        val rejectAction = actions[actionIndex]
        // Sends with request code 0 and no fill-in intent; a null action or a null PendingIntent
        // is skipped without logging.
        rejectAction?.actionIntent?.send(context, 0, null)
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: rejectCallByNotification -> failed to send reject action", t)
    }
}

/**
 * Sends a full key-down/key-up pair of KEYCODE_ENDCALL to the telecom session when one exists. The
 * notification reject runs afterwards whether the key events succeeded, were skipped or threw.
 */
private fun rejectCallLollipop(context: Context, sbn: StatusBarNotification?) {
    try {
        val manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
        if (manager != null) {
            val ids = ComponentName(context, GNCSListenerService::class.java)
            val controllers = manager.getActiveSessions(ids)
            val controller = controllers?.firstOrNull {
                "com.android.server.telecom" == it.packageName
            }
            if (controller != null) {
                controller.dispatchMediaButtonEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_ENDCALL
                    )
                )
                controller.dispatchMediaButtonEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_ENDCALL
                    )
                )
                Logger.info("TelephonyUtil: rejectCallLollipop -> KEYCODE_HEADSETHOOK sent")
            }
        }
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: rejectCallLollipop", t)
    }
    // Also press the reject action of the incoming call notification
    if (null != sbn) {
        rejectCallByNotification(context, sbn)
    }
}

@SuppressLint("MissingPermission")
private fun rejectCallPie(context: Context): Boolean {
    try {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
            ?: return false
        telecomManager.endCall()
        Logger.info("TelephonyUtil: rejectCallPie -> ringing call rejected")
        return true
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: rejectCallPie", t)
    }
    return false
}

private fun rejectCallPreQ(context: Context): Boolean {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // 28
        return false
    }
    try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        val c = Class.forName(tm.javaClass.name)
        val m = c.getDeclaredMethod("getITelephony")
        m.isAccessible = true
        val telephonyService = m.invoke(tm) as ITelephony
        // A failure to silence the ringer is only logged; endCall is still attempted, and only its
        // failure makes the method return false.
        try {
            telephonyService.javaClass.getMethod("silenceRinger").invoke(telephonyService)
        } catch (t: Throwable) {
            Logger.errorWithThrowable("TelephonyUtil.rejectCallPreQ -> silence ringer failed", t)
        }
        telephonyService.javaClass.getMethod("endCall").invoke(telephonyService)
        Logger.info("TelephonyUtil: rejectCallPreQ -> ringing call rejected")
        return true
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil.rejectCallPreQ", t)
    }
    return false
}

/**
 * sbn is used only by the last fallback, so a null notification still allows the first two
 * strategies to run.
 */
fun rejectCall(context: Context, sbn: StatusBarNotification?) {
    val applicationContext = context.applicationContext

    if (rejectCallPie(applicationContext)) {
        return
    }
    if (rejectCallPreQ(applicationContext)) {
        return
    }
    rejectCallLollipop(applicationContext, sbn)
}

fun countOfMissedCalls(context: Context): Int {
    try {
        // Returns -1 to mean "unknown" whenever the permission is missing, the query returns a
        // null cursor, or anything throws, so callers must not treat -1 as a count.
        if (context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            Logger.error("TelephonyUtil: countOfMissedCalls -> '${Manifest.permission.READ_CALL_LOG}' not granted")
            return -1
        }
        // Counts the call-log rows that are missed calls still flagged NEW = 1. For example, three
        // unseen missed calls plus one seen one give 3. The sort order does not affect the count,
        // and use closes the cursor.
        val cursor = context.applicationContext.contentResolver.query(
            Uri.parse("content://call_log/calls"),
            null,
            "${CallLog.Calls.TYPE} = ${CallLog.Calls.MISSED_TYPE} AND ${CallLog.Calls.NEW} = 1",
            null,
            "${CallLog.Calls.DATE} DESC"
        )
        return cursor?.use {
            it.count
        } ?: -1
    } catch (t: Throwable) {
        Logger.errorWithThrowable("TelephonyUtil: countOfMissedCalls", t)
    }
    return -1
}

fun loadDialerPackages(context: Context): List<String> {
    return try {
        // Collects the package of every activity that resolves ACTION_DIAL, minus one excluded
        // package. A package with several such activities appears more than once, which does not
        // affect contains. Any failure yields an empty list.
        val intent = Intent(Intent.ACTION_DIAL)
        val infos = context.applicationContext.packageManager.queryIntentActivities(intent, 0)
        infos
            .filter { "com.zing.zalo" != it.activityInfo.packageName }
            .map { it.activityInfo.packageName }
    } catch (t: Throwable) {
        emptyList()
    }
}

fun isDialerPackage(context: Context, packageName: String): Boolean {
    // Queries the package manager again on every call, because nothing caches the list; an empty
    // list makes every package count as a non-dialer.
    val packageList = loadDialerPackages(context)
    return packageList.contains(packageName)
}
