/*
 * Shows a "what's new" notification after the app itself is updated, reacting to the system's
 * ACTION_MY_PACKAGE_REPLACED broadcast. The notification is posted only when the device utilities
 * singleton exists, at least one device has been onboarded and AppEnvironment does not suppress
 * notifications; otherwise the broadcast is ignored. Posting is delegated to
 * AndroidUserNotificationCenter together with a freshly created UserNotificationUtilsIntf.
 */
package com.garmin.android.apps.gecko.main

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garmin.android.apps.app.service.DeviceUtilsIntf
import com.garmin.android.apps.app.ui.UserNotificationAction
import com.garmin.android.apps.app.ui.UserNotificationCategory
import com.garmin.android.apps.app.ui.UserNotificationChannel
import com.garmin.android.apps.app.ui.UserNotificationUtilsIntf
import java.util.HashMap
import platform.AppEnvironment

class AppUpdateReceiver : BroadcastReceiver() {
    private lateinit var mUserNotificationUtils: UserNotificationUtilsIntf
    /**
     * The same fixed id is passed for every update notification this receiver posts.
     */
    private val updateNotificationId: String = "UPDATE_ID"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action && context != null) {
            val deviceUtils = DeviceUtilsIntf.getSingleton()
            if (null != deviceUtils && deviceUtils.hasOnboardedDevices() && !AppEnvironment.shouldSuppressNotifications(context)) {
                val notificationManager = context.getSystemService(NotificationManager::class.java) as NotificationManager
                // Created anew for each matching broadcast; create() must return non-null or the
                // !! throws.
                mUserNotificationUtils = UserNotificationUtilsIntf.create()!!
                AndroidUserNotificationCenter(context, notificationManager, mUserNotificationUtils).showNotification(
                    updateNotificationId,
                    context.getString(R.string.dashboard_whats_new_title),
                    context.getString(R.string.whats_new_text),
                    UserNotificationCategory.ALARM,
                    UserNotificationAction.SHOWDASHBOARD,
                    UserNotificationChannel.GENERAL,
                    HashMap<Any, Any>()
                )
            }
        }
    }
}
