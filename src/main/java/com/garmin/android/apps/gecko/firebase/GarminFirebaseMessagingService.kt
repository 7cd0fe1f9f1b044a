/*
 * Bridges Firebase Cloud Messaging to the app's shared messaging singleton. Push tokens reach
 * FirebaseMessagingServiceIntf.updatePushToken by two paths, and both go through
 * sendTokenToService. One is a token request made when the service object is constructed; the
 * other is onNewToken, called when Firebase issues a new token. Incoming messages that carry data
 * are copied into a HashMap and passed with their message type to parseNotification. The singleton
 * must already exist when any of these paths run, since each one dereferences it with !!.
 */
package com.garmin.android.apps.gecko.firebase

import com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf
import com.garmin.android.lib.base.system.AppLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashMap
import com.google.android.gms.tasks.Task

class GarminFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Requests the current token on each construction, independent of onNewToken; the result
     * arrives asynchronously in onTokenTaskComplete.
     */
    init {
        (FirebaseMessaging
            .getInstance()
            .getToken())
            .addOnCompleteListener { task -> onTokenTaskComplete(this, task) }
    }

    override fun onNewToken(token: String) {
        AppLogger.debug(TAG, "onNewToken")
        sendTokenToService(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.debug(TAG, "onMessageReceived, with priority: " + remoteMessage.getPriority())
        val singleton = FirebaseMessagingServiceIntf.getSingleton()!!
        // Only messages with a non-empty data map and a non-null message type are forwarded; others
        // are logged and dropped.
        if (!remoteMessage.data.isEmpty() && null != remoteMessage.messageType) {
            val dataPayload = HashMap(remoteMessage.data)
            val pushType = remoteMessage.messageType
            singleton.parseNotification(pushType!!, dataPayload)
        }
    }

    private fun sendTokenToService(token: String) {
        val singleton = FirebaseMessagingServiceIntf.getSingleton()!!
        singleton.updatePushToken(token)
    }

    companion object {
        private val TAG = GarminFirebaseMessagingService::class.java.simpleName

        private fun onTokenTaskComplete(service: GarminFirebaseMessagingService, task: Task<String>) {
            AppLogger.debug(TAG, "OnCompleteListener")
            // A failed task is only logged, and task.result is not read.
            if (!task.isSuccessful) {
                AppLogger.warn(TAG, "getInstanceId failed")
                return
            }
            service.sendTokenToService(task.result)
        }
    }
}
