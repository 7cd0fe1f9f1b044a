/*
 * Handles a broadcast by cancelling a notification through the application context, then tells the
 * configured app callback that the user blocks notification access requests; nothing is reported
 * when the config or callback is null.
 */
package com.garmin.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garmin.android.gncs.GNCSListenerService
import app.notification.cancelNotification

class DoNotAskPermissionAgainReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext
        cancelNotification(applicationContext)
        GNCSListenerService.getConfig()?.appCallback?.userBlocksNotificationAccessRequests()
    }
}
