/*
 * Tracks the phone's call state through a telephony PhoneStateListener and reflects it in call
 * notifications kept in CacheManager and sent through GNCSNotificationManager. enable stores a
 * context and Handler, then registers the listener on that handler's thread; disable unregisters
 * it and clears both. Each changed platform state is compared with previousCallState and mapped to
 * one of the on… handlers, which update callState. The ringing, missed and answered handlers also
 * post work one second later to create, update or remove the incoming-call notification. Voicemail
 * indicator changes remove the cached call notification at once.
 */
package com.garmin.android.gncs.telephony

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import ancs.AncsCodec
import app.notification.AppLogger
import com.garmin.android.framework.util.inject.Injector
import com.garmin.android.gncs.R
import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.GNCSNotificationManager
import com.garmin.android.gncs.SmartNotificationsModule
import com.garmin.android.gncs.persistence.CacheManager
import com.garmin.android.gncs.persistence.GNCSNotificationAction

/**
 * Singleton, so the listener, the stored context and handler, and the call-tracking fields are
 * shared by every caller and by the listener callbacks.
 */
object PhoneCallListener {
    /**
     * Set by enable and cleared by disable. Delayed runnables read these again when they run, so a
     * disable during the one-second delay changes what they do.
     */
    private var appContext: Context? = null
    private var handler: Handler? = null

    /**
     * Reset to null on every real state change and set only on a RINGING to IDLE transition, so it
     * holds a number only right after a missed call.
     */
    var missedCallPhoneNumber: String? = null
    /**
     * Last platform state seen. Starting at IDLE means a first OFFHOOK counts as an outgoing call.
     */
    private var previousCallState = TelephonyManager.CALL_STATE_IDLE
    /**
     * Created once inside enable's posted block. It is kept so disable can pass the same instance
     * to listen with LISTEN_NONE.
     */
    private var phoneStateListener: PhoneStateListener? = null

    // calls start off as outgoing, set to true whenever we detect an incoming call
    private var isIncomingCall = false

    /**
     * getColumnIndex can return -1, which the Range lint check flags. Returns an empty string for
     * a null or blank number. It returns the number itself when permission is missing, no row
     * matches, the cursor is null, the name is null or any exception occurs. Otherwise it returns
     * the display name of the first matching contact.
     */
    @SuppressLint("Range")
    private fun findContactName(context: Context, incomingNumber: String?): String {
        if (incomingNumber.isNullOrBlank()) {
            AppLogger.info("PhoneCallListener.findContactName -> incoming number is empty, returning empty string")
            return ""
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.info("PhoneCallListener.findContactName -> READ_CONTACTS permission not granted, returning phone number")
            return incomingNumber
        }

        return try {
            // Uri.encode escapes characters such as '+' or spaces, so the number stays one path
            // segment of the lookup URI.
            val phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber))
            context.contentResolver.query(
                phoneUri,
                arrayOf(ContactsContract.Contacts.DISPLAY_NAME),
                null, null, null
            )?.use { cursor ->
                cursor.takeIf { cursor.moveToFirst() }?.run { getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) }
            }?.also {
                AppLogger.info("PhoneCallListener.findContactName -> contact name found using phone number")
            } ?: incomingNumber.also {
                AppLogger.info("PhoneCallListener.findContactName -> no contact matches phone number, returning phone number")
            }
        } catch (e: Throwable) {
            AppLogger.error("PhoneCallListener.findContactName -> error occurred, returning phone number", e)
            incomingNumber
        }
    }

    /**
     * Returns active notifications of category "call", leaving out MISSED_CALL entries.
     * onIncomingCallStarted uses the result to avoid posting its own notification while another
     * call notification is showing.
     */
    private fun getActiveNotificationsOfCallCategory(): List<GNCSNotificationInfo> {
        val allNotifications = CacheManager.getActiveNotificationsOfCategory("call")
        val callListToReturn = mutableListOf<GNCSNotificationInfo>()
        for (notif in allNotifications) {
            if (notif.type == GNCSNotificationInfo.NotificationType.MISSED_CALL) continue
            callListToReturn += notif
        }

        // log
        val sb = StringBuffer("PhoneCallListener.getActiveNotificationsOfCallCategory => \n")
        sb.append("There are " + callListToReturn.size+ " active notifications of category call "+" \n")
        for (i in callListToReturn)
        {
            sb.append("Id: [${i.cacheId}]  Package: [${i.packageName}]  Category: [${i.category}]  Type: [${i.type.name}] \n")
        }
        sb.append("End of active notifications category call \n")
        AppLogger.info(sb.toString())

        return callListToReturn
    }

    /**
     * Readable by others but changed only through setCallState, so every transition is logged.
     */
    var callState = CallState.IDLE
        private set

    /**
     * Driven only by onCallStateChanged. INCOMING_ANSWERED is entered when OFFHOOK follows a
     * non-IDLE state. Both call endings return to IDLE.
     */
    enum class CallState {
        IDLE,               // waiting for next call
        INCOMING_STARTED,   // phone is ringing
        INCOMING_MISSED,    // ringing has stopped but no one answered
        INCOMING_ANSWERED,  // answered by the user
        OUTGOING_STARTED,   // placing a call - could be ringing the other person
    }

    // state transition methods
    // they receive numerous callbacks from the PhoneCallListener that may not need processing
    // each method should be self sufficient and use a state machine with filters
    // to determine proper state transition to proceed.
    private fun onIncomingCallStarted(incomingNumberPar: String?) {
        // Logs only the length of the trimmed number, never its digits. A null number logs 0.
        AppLogger.info("PhoneCallListener.onIncomingCallStarted -> incomingNumber length [${incomingNumberPar?.trim()?.length ?: 0}] digits")
        setCallState(CallState.INCOMING_STARTED)

        // show the notification 1 second after the call has started
        handler?.postDelayed({
            // disable may have cleared these during the delay; in that case nothing is updated or
            // posted.
            val context = appContext ?: return@postDelayed
            val handler = handler ?: return@postDelayed

            // Three outcomes are possible. Existing INCOMING_CALL entries get their number
            // refreshed. Another active call-category notification suppresses posting. Otherwise a
            // new notification is built.
            val oldIncomingCalls = CacheManager.getActiveNotifications(GNCSNotificationInfo.NotificationType.INCOMING_CALL)
            if (oldIncomingCalls.isNotEmpty()) {
                AppLogger.info("PhoneCallListener.onIncomingCallStarted -> already have incoming call notification, only update phone number")
                for (oldIncomingNotification in oldIncomingCalls) {
                    oldIncomingNotification.phoneNumber = incomingNumberPar
                    // Only the PHONE_NUMBER_AVAILABLE bit changes. For example, flags holding
                    // HAS_ANDROID_ACTIONS plus that bit, with an empty number, keep
                    // HAS_ANDROID_ACTIONS and lose only the number bit.
                    oldIncomingNotification.extraFlags = when (incomingNumberPar?.isNotEmpty() == true) {
                        true -> oldIncomingNotification.extraFlags or AncsCodec.EventFlags.PHONE_NUMBER_AVAILABLE.code.toInt()
                        else -> oldIncomingNotification.extraFlags and AncsCodec.EventFlags.PHONE_NUMBER_AVAILABLE.code.toInt().inv()
                    }
                    // Saved back to the cache without reposting. The early return skips building a
                    // second notification.
                    CacheManager.saveNotification(oldIncomingNotification)
                }
                return@postDelayed
            }
            else if (getActiveNotificationsOfCallCategory().isNotEmpty())
            {
                // Reached only when no INCOMING_CALL entry exists but some non-missed call
                // notification is active.
                AppLogger.info("PhoneCallListener.onIncomingCallStarted -> already have  notification of type call " +" . So not posting one.")
                return@postDelayed
            }

            AppLogger.info("PhoneCallListener.onIncomingCallStarted -> no incoming call notification available, posting new notification")
            val incomingCallNotification = GNCSNotificationInfo().apply {
                type = GNCSNotificationInfo.NotificationType.INCOMING_CALL
                packageName = "com.garmin.gncs.phone.incoming"
                // Either the contact name or the raw number. A null or blank number gives an empty
                // title.
                title = findContactName(context, incomingNumberPar)
                subTitle = ""
                message = context.getString(R.string.incoming_call)
                postTime = System.currentTimeMillis()
                `when` = 0
                phoneNumber = incomingNumberPar
                if (incomingNumberPar?.isNotEmpty() == true) {
                    extraFlags = AncsCodec.EventFlags.PHONE_NUMBER_AVAILABLE.code.toInt()
                }

                // Index 0 and index 1 match the order of the actions list built below: accept
                // first, decline second.
                negativeAction = context.getString(R.string.decline_call)
                negativeActionIndex = 1
                positiveAction = context.getString(R.string.accept_call)
                positiveActionIndex = 0

                val actionAccept = GNCSNotificationAction(
                    SmartNotificationsModule.ACCEPT_INCOMING_CALL_ACTION_ID,
                    context.getString(R.string.accept_call),
                    false,
                    GNCSNotificationAction.ActionType.POSITIVE
                )
                val actionDecline = GNCSNotificationAction(
                    SmartNotificationsModule.REJECT_INCOMING_CALL_ACTION_ID,
                    context.getString(R.string.decline_call),
                    false,
                    GNCSNotificationAction.ActionType.NEGATIVE
                )
                // Reply is the only action whose third constructor argument is true, and the only
                // NEUTRAL one.
                val actionReply = GNCSNotificationAction(
                    SmartNotificationsModule.REPLY_INCOMING_CALL_ACTION_ID,
                    context.getString(R.string.reply_call),
                    true,
                    GNCSNotificationAction.ActionType.NEUTRAL
                )

                // action for accepting a call and reply using pre-defined messages
                actions = listOf(actionAccept, actionDecline, actionReply)
                extraFlags = extraFlags or AncsCodec.EventFlags.HAS_ANDROID_ACTIONS.code.toInt()
            }
            // The stored handler is passed along with the notification.
            Injector.get(GNCSNotificationManager::class.java).postNotification(incomingCallNotification, null, handler)
        }, 1000)
    }

    /**
     * After one second, removes the cached notification stored under the key built below. If
     * nothing is cached under that key, it only logs. The negative label becomes empty when
     * disable has already cleared appContext.
     */
    private fun onIncomingCallMissed() {
        AppLogger.info("PhoneCallListener.onIncomingCallMissed")
        setCallState(CallState.INCOMING_MISSED)

        handler?.postDelayed({
            val notification = GNCSNotificationInfo().apply {
                cacheKey = GNCSNotificationInfo.createKey("", "com.garmin.gncs.phone.incoming")
                type = GNCSNotificationInfo.NotificationType.INCOMING_CALL
                packageName = "com.garmin.gncs.phone.incoming"
                postTime = System.currentTimeMillis()
                `when` = 0

                negativeAction = appContext?.getString(R.string.clear_missed_call) ?: ""
            }

            // Copying cacheId from the cached entry makes the removal request refer to that stored
            // notification rather than a new one.
            CacheManager.getNotification(notification.cacheKey)?.let {
                notification.cacheId = it.cacheId
            } ?: run {
                AppLogger.info("PhoneCallListener.onIncomingCallMissed -> no active INCOMING_CALL notification found")
                return@postDelayed
            }

            Injector.get(GNCSNotificationManager::class.java).removeNotification(notification)
        }, 1000)
    }

    /**
     * After one second, removes the first cached INCOMING_CALL notification. On one manufacturer
     * it falls back to a dialer notification when none is cached. This path does not read
     * appContext or handler, so it still runs after disable.
     */
    private fun onIncomingCallAnswered() {
        AppLogger.info("PhoneCallListener.onIncomingCallAnswered")
        setCallState(CallState.INCOMING_ANSWERED)

        // remove the incoming call notification once the call is answered
        handler?.postDelayed({
            CacheManager.getActiveNotifications(GNCSNotificationInfo.NotificationType.INCOMING_CALL).run {
                val notifToRemove = this.firstOrNull()

                // special handling for OnePlus
                val manufacturerName = Build.MANUFACTURER
                // Manufacturer matching ignores case. This branch runs only when no INCOMING_CALL
                // entry exists. It returns whether or not a dialer notification was found, so the
                // generic branch below is skipped.
                if (notifToRemove == null && manufacturerName.equals("OnePlus", true)) {
                    AppLogger.info("PhoneCallListener.onIncomingCallAnswered -> no active INCOMING_CALL notification found")

                    CacheManager.getActiveNotifications(GNCSNotificationInfo.NotificationType.OTHER)
                        .firstOrNull { notification -> notification.packageName == "com.android.dialer" }
                        ?.also { notification ->
                            AppLogger.info("PhoneCallListener.onIncomingCallAnswered-> special handling for OnePlus")
                            // The fetched entry is retyped as INCOMING_CALL and given a fresh
                            // postTime before being handed to removeNotification.
                            notification.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL
                            notification.postTime = System.currentTimeMillis()
                            notification.`when` = 0

                            Injector.get(GNCSNotificationManager::class.java).removeNotification(notification)
                        }

                    return@postDelayed
                }

                notifToRemove?.let {
                    AppLogger.info("PhoneCallListener.onIncomingCallAnswered -> removing incoming call notification [${it.cacheKey}]")

                    // A new object carrying only the identity fields, INCOMING_CALL type and a
                    // current time is sent for removal instead of the cached entry.
                    val gnotification = GNCSNotificationInfo().apply {
                        cacheId = it.cacheId
                        cacheKey = it.cacheKey
                        type = GNCSNotificationInfo.NotificationType.INCOMING_CALL
                        packageName = it.packageName
                        postTime = System.currentTimeMillis()
                        `when` = 0
                    }
                    Injector.get(GNCSNotificationManager::class.java).removeNotification(gnotification)
                } ?: run {
                    AppLogger.info("PhoneCallListener.onIncomingCallAnswered -> no active INCOMING_CALL notification found")
                    return@postDelayed
                }
            }
        }, 1000)
    }

    /**
     * Both call endings only reset callState to IDLE. No notification work happens.
     */
    private fun onIncomingCallEnded() {
        setCallState(CallState.IDLE)
    }

    private fun onOutgoingCallStarted() {
        setCallState(CallState.OUTGOING_STARTED)
    }

    private fun onOutgoingCallEnded() {
        setCallState(CallState.IDLE)
    }

    /**
     * Runs immediately rather than after a delay. The showing flag is only logged, so a change in
     * either direction removes the notification cached under the same key used by the missed-call
     * path. Only the package name differs.
     */
    private fun onVoiceMailIndicatorChanged(showing: Boolean) {
        AppLogger.info("PhoneCallListener.onVoiceMailIndicatorChanged -> changed to ${if (showing) "showing" else "not showing"}")

        val voicemailNotification = GNCSNotificationInfo().apply {
            cacheKey = GNCSNotificationInfo.createKey("", "com.garmin.gncs.phone.incoming")
            type = GNCSNotificationInfo.NotificationType.INCOMING_CALL
            packageName = "com.garmin.gncs.voicemail"
            postTime = System.currentTimeMillis()
            `when` = 0

            negativeAction = appContext?.getString(R.string.clear_missed_call) ?: ""
        }

        CacheManager.getNotification(voicemailNotification.cacheKey)?.let {
            voicemailNotification.cacheId = it.cacheId
        } ?: run {
            // Nothing cached under that key means nothing to remove.
            return
        }

        Injector.get(GNCSNotificationManager::class.java).removeNotification(voicemailNotification)
    }

    /**
     * The only writer of callState. It logs the old and new values first.
     */
    private fun setCallState(value: CallState) {
        AppLogger.info("PhoneCallListener.setCallState -> updating state from [$callState] to [$value]")
        callState = value
    }

    /**
     * Synchronized with enable. It does nothing unless enabled. If READ_PHONE_STATE is missing it
     * returns early, so the listener stays registered and enabled stays true.
     */
    @Synchronized
    fun disable() {
        if (!enabled) {
            return
        }

        // enabled becomes true only inside enable's posted block, which runs after appContext is
        // stored. So appContext is set whenever this line is reached.
        val context = appContext!!
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.warn("PhoneCallListener.disable -> android.permission.READ_PHONE_STATE not granted")
            return
        }

        try {
            // LISTEN_NONE stops all callbacks for this listener instance.
            phoneStateListener?.apply {
                (appContext?.getSystemService(Context.TELEPHONY_SERVICE)
                        as? TelephonyManager)?.listen(this, PhoneStateListener.LISTEN_NONE)
            }
            // Nulling the listener makes the next enable create and register a new one. Clearing
            // appContext and handler stops pending incoming-call postings.
            phoneStateListener = null
            enabled = false
            appContext = null
            handler = null
            AppLogger.info("PhoneCallListener.disable -> success")
        }
        catch (e: Throwable) {
            AppLogger.error("PhoneCallListener.disable", e)
        }
    }

    /**
     * Written inside the handler-thread block and read by enable and disable on the caller's
     * thread, so the value must be visible across threads.
     */
    @Volatile
    private var enabled = false
    @Suppress("deprecation")
    @Synchronized
    fun enable(appContext: Context, handler: Handler) {
        if (enabled) {
            AppLogger.warn("PhoneCallListener.enable -> already enabled .")
            return
        }

        this@PhoneCallListener.appContext = appContext
        this@PhoneCallListener.handler = handler
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.warn("PhoneCallListener.enable -> 'android.permission.READ_PHONE_STATE' not granted")
            return
        }

        handler.post {
            try {
                if (phoneStateListener == null) {
                    phoneStateListener = object : PhoneStateListener() {
                        // Example traces. RINGING, OFFHOOK, IDLE gives started, answered, then
                        // incoming ended. IDLE, OFFHOOK, IDLE gives outgoing started, then
                        // outgoing ended. RINGING then IDLE gives missed, with the number
                        // recorded.
                        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                            AppLogger.info("PhoneCallListener.onCallStateChanged -> from [${callStateToString(previousCallState)}] to [${callStateToString(state)}]")
                            // A repeated state is ignored and previousCallState stays unchanged.
                            if (previousCallState == state) {
                                return
                            }
                            missedCallPhoneNumber = null

                            when (state) {
                                TelephonyManager.CALL_STATE_IDLE -> {
                                    if (previousCallState == TelephonyManager.CALL_STATE_RINGING) {
                                        missedCallPhoneNumber = incomingNumber
                                        onIncomingCallMissed()
                                    } else {
                                        if (isIncomingCall) {
                                            onIncomingCallEnded()
                                        } else {
                                            onOutgoingCallEnded()
                                        }
                                    }
                                }

                                TelephonyManager.CALL_STATE_RINGING -> {
                                    isIncomingCall = true
                                    onIncomingCallStarted(incomingNumber)
                                }

                                TelephonyManager.CALL_STATE_OFFHOOK -> {
                                    // OFFHOOK after any non-IDLE state is treated as answering the
                                    // ringing call. isIncomingCall keeps its value from RINGING.
                                    if (previousCallState == TelephonyManager.CALL_STATE_IDLE) {
                                        isIncomingCall = false
                                        onOutgoingCallStarted()
                                    } else {
                                        onIncomingCallAnswered()
                                    }
                                }
                            }

                            // Recorded only for changed states, after the handlers have run.
                            previousCallState = state
                        }

                        @Deprecated("Deprecated in Java")
                        override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
                            // when voicemail indicator changes, even if nothing is missed, clear our notification
                            this@PhoneCallListener.onVoiceMailIndicatorChanged(mwi)
                        }
                    }

                    (appContext.getSystemService(Context.TELEPHONY_SERVICE)
                            as? TelephonyManager)?.apply {
                        // One registration covers both call-state and message-waiting callbacks.
                        listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE or PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR)
                    } ?: run {
                        AppLogger.info("PhoneCallListener.enable -> TelephonyManager is null.")
                        // Without a TelephonyManager the block returns with enabled still false,
                        // while phoneStateListener stays assigned. A later enable therefore skips
                        // creating the listener.
                        return@post
                    }
                }
                AppLogger.info("PhoneCallListener.enable -> success")
                enabled = true
            }
            catch (e: Throwable) {
                AppLogger.error("PhoneCallListener.enable", e)
                // Any failure while building or registering leaves enabled false, so enable can be
                // called again.
                enabled = false
                return@post
            }
        }
    }

    /**
     * Used only for log text. Any value other than the three platform constants prints as UNKNOWN.
     */
    private fun callStateToString(callState: Int): String {
        return when (callState) {
            TelephonyManager.CALL_STATE_IDLE -> "IDLE"
            TelephonyManager.CALL_STATE_OFFHOOK -> "OFFHOOK"
            TelephonyManager.CALL_STATE_RINGING -> "RINGING"
            else -> "UNKNOWN"
        }
    }
}
