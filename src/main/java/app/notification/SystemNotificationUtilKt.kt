/*
 * Builds and posts this app's own system notifications asking the user to grant
 * notification-listener access or SMS permission, and extracts a bitmap from an active
 * notification seen by a listener service. Both permission prompts get their common look from
 * createNotificationBuilder. They register the high-importance "access_required" channel through
 * createNotificationChannel before posting. The small icon comes from a file-level variable that
 * setNotificationIcon can replace, and each builder reads it when it is created, so the icon must
 * be set before a prompt is built. The access prompt is posted with id 98, which
 * cancelNotification removes; the SMS prompt uses id 99.
 */
@file:JvmName("SystemNotificationUtilKt")

package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.provider.Settings
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import android.service.notification.NotificationListenerService

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.garmin.android.gncs.R as AppResources
import com.garmin.android.gncs.mms.GNCSMediaException
import com.garmin.android.gncs.settings.GNCSNotificationAccessActivity
import com.garmin.android.util.DoNotAskPermissionAgainReceiver

/**
 * Shared mutable state: each createNotificationBuilder call reads it, so changing it affects only
 * notifications built afterwards.
 */
private var notificationIcon: Int = AppResources.drawable.gcm3_notificationbar_icon_connect

private fun createNotificationBuilder(
    context: Context,
    channelId: String,
    title: String,
    text: String
): NotificationCompat.Builder {
    // Auto-cancel removes the notification once it is tapped. BigTextStyle repeats the text so
    // that long messages expand instead of being cut off. In the vibration pattern {500, 1000},
    // the device waits 500 ms and then vibrates for 1000 ms.
    return NotificationCompat.Builder(context, channelId).setAutoCancel(true)
        .setCategory("recommendation").setPriority(NotificationCompat.PRIORITY_MAX).setSmallIcon(notificationIcon)
        .setContentTitle(title).setContentText(text).setStyle(NotificationCompat.BigTextStyle().bigText(text)).setVibrate(
            longArrayOf(
                500L, 1000L
            )
        )
}

/**
 * @brief Cancel the notification.
 */
fun cancelNotification(appContext: Context) {
    // Id 98 matches the id used by showServiceNotEnabledNotification, so only the access prompt is
    // cleared; the SMS prompt, posted as 99, stays.
    NotificationManagerCompat.from(appContext).cancel(98)
}

/**
 * Extracts the Bitmap from an active notification of this service.
 *
 * @param notificationKey Key of the active notification to look up
 */
@Throws(GNCSMediaException::class)
fun NotificationListenerService.getNotificationBitmap(
    notificationKey: String
): Bitmap? {
    // Only the single given key is looked up. If the service has no active notification with that
    // key, the function returns null before any extras are read.
    val notification = getActiveNotifications(arrayOf(notificationKey)).firstOrNull()?.notification ?: return null
    val notificationStyle = notification.extras.getString(Notification.EXTRA_TEMPLATE)

    if (null != notificationStyle) {
        AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap ->  style class found : $notificationStyle")
    }

    // Picture extras are consulted only for the BigPictureStyle template. A notification with any
    // other template, or with none, goes straight to the large-icon fallback below.
    if (notificationStyle == Notification.BigPictureStyle::class.java.name) {
        AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap ->  style class matches  ${Notification.BigPictureStyle::class.java.name}")

        // EXTRA_LARGE_ICON_BIG takes precedence over EXTRA_PICTURE. Its value may be an Icon,
        // which is rendered through getBitmapFromIcon, or a Bitmap, which is returned as is. The
        // return inside let exits the whole function.
        notification.extras.get(Notification.EXTRA_LARGE_ICON_BIG)?.let { largeIcon ->
            AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap -> " + " EXTRA_LARGE_ICON_BIG found.")

            return if (largeIcon is Icon) {
                AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap -> " + " EXTRA_LARGE_ICON_BIG is of type Icon.")
                getBitmapFromIcon(this, largeIcon)
            } else {
                largeIcon as Bitmap
            }
        }


        // This is reached only when the big-picture notification carries no EXTRA_LARGE_ICON_BIG.
        notification.extras.get(Notification.EXTRA_PICTURE)?.let { bitmap ->
            AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap -> " + " EXTRA_PICTURE found.")
            return bitmap as Bitmap
        }
    }

    // Fallback for every template: the notification's large icon is rendered. If that icon cannot
    // be loaded, the resulting GNCSMediaException propagates to the caller instead of a null being
    // returned.
    notification.getLargeIcon()?.let { icon ->
        AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap -> " + " large icon found.")
        return getBitmapFromIcon(this, icon)
    }

    AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmap -> " + "  No bitmap found in notification")
    return null
}

/** Used to retrieve Bitmap data from the icon image provided */
@Throws(GNCSMediaException::class)
private fun getBitmapFromIcon(context: Context, icon: Icon): Bitmap {
    AppLogger.log("MMS# SystemNotificationUtil.NotificationListenerService.getBitmapFromIcon -> " + " Getting Bitmap from ICON.")
    // loadDrawable yields null when the icon cannot be resolved. That case is turned into the
    // declared exception, so this function never returns null.
    val drawable = icon.loadDrawable(context) ?: throw GNCSMediaException("MMS# SystemNotificationUtil.NotificationListenerService.getBitmapFromIcon -> " + " Unable to get bitmap from icon")
    drawable.apply {
        // The bounds match the bitmap created below, so draw covers the whole bitmap. For example,
        // a drawable of 48×48 intrinsic size fills a 48×48 bitmap exactly.
        setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
    }

    // The bitmap size follows the drawable's intrinsic size. Bitmap.createBitmap throws
    // IllegalArgumentException when either dimension is not positive, as with drawables that
    // report -1.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return bitmap
}

private fun createNotificationChannel(
    context: Context, channelId: String, name: String
): NotificationManagerCompat {
    // Creating a channel whose id already exists does not create a duplicate, so calling this
    // before every notify is harmless. The manager is returned so that the caller can chain
    // notify.
    return NotificationManagerCompat.from(context).also { notificationManager ->
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
        )
    }
}

/**
 * Checks if there are linked devices on the device.
 *
 * @param context The application context used to access system services.
 * @return Returns true if there are linked devices, false otherwise or in case of an exception.
 */
private fun hasLinkedDevice(context: Context): Boolean {
    // Any exception is logged and reported as false, which sends showServiceNotEnabledNotification
    // down the device-settings path.
    return try {
        val cdm = context.getSystemService(Context.COMPANION_DEVICE_SERVICE) as? CompanionDeviceManager
        // A missing or differently typed service also gives false through the safe cast.
        cdm?.associations?.isNotEmpty() ?: false
    } catch (e: Exception) {
        AppLogger.logException("SystemNotificationUtil.Context.hasLinkedDevice ->", e)
        false
    }
}

/**
 * Set the icon resource id to display in the status bar and in the notification.
 */
fun setNotificationIcon(iconResId: Int) {
    notificationIcon = iconResId
}

/**
 * Shows system notification requesting "Notification access" permission.
 *
 * @param appContext The application context used to access system services.
 * @param wasEnabled Indicates if the notification access was given.
 */
fun showServiceNotEnabledNotification(appContext: Context, wasEnabled: Boolean) {
    // wasEnabled picks between the "terminated" and "required" message texts; the title is the
    // same in both cases.
    val messageResourceId = if (wasEnabled) {
        AppResources.string.notification_access_terminated_message
    } else {
        AppResources.string.notification_access_required_message
    }

    val text = appContext.getString(messageResourceId)
    val title = appContext.getString(AppResources.string.notification_access_required)

    val notificationBuilder =
        createNotificationBuilder(appContext, "access_required", title, text)

    val notificationListener: Intent
    // The target has three cases: previously enabled goes to the system listener settings; not
    // enabled with a companion association goes to GNCSNotificationAccessActivity; otherwise it
    // goes to the system listener settings.
    if (wasEnabled) {
        AppLogger.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using device settings because notification access is enabled but service is not bound")
        notificationListener = Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS)
    } else {
        if (hasLinkedDevice(appContext)) {
            AppLogger.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using smart notification dialog because there are linked devices")
            notificationListener = Intent(appContext, GNCSNotificationAccessActivity::class.java)
        } else {
            AppLogger.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using device settings because there are no linked devices")
            notificationListener = Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS)
        }
    }
    // Tapping the body opens the chosen screen, and FLAG_UPDATE_CURRENT refreshes any existing
    // PendingIntent for an equal intent. The action button sends a broadcast to
    // DoNotAskPermissionAgainReceiver.
    notificationBuilder.setContentIntent(
        PendingIntent.getActivity(
            appContext, 0, notificationListener, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ).addAction(
        0, appContext.getString(AppResources.string.button_dont_ask_again),
        PendingIntent.getBroadcast(
            appContext,
            0,
            Intent(appContext, DoNotAskPermissionAgainReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    )

    // The channel's user-visible name is the localized title string, and id 98 replaces any
    // earlier access prompt.
    createNotificationChannel(appContext, "access_required", title).notify(
        98, notificationBuilder.build()
    )
}

/**
 * Shows system notification requesting "Sms access" permission.
 *
 * @param appContext The application context used to access system services.
 */
fun showMissingSmsPermissionNotification(appContext: Context) {
    val title = appContext.getString(AppResources.string.notification_access_required)
    val message = appContext.getString(AppResources.string.missing_sms_permission)
    val notificationBuilder =
        createNotificationBuilder(appContext, "access_required", title, message)

    // The package URI opens this app's own details page in system settings, where its permissions
    // can be changed.
    val notificationListener: Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
            Uri.fromParts(
                "package", appContext.packageName, null
            )
        )

    // No content intent is set here, so the settings page is reached only through this action
    // button.
    notificationBuilder.addAction(
        0, appContext.getString(AppResources.string.open_settings), PendingIntent.getActivity(
            appContext, 0, notificationListener, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    // Id 99 lets this prompt sit alongside the access prompt without replacing it, and keeps it
    // out of reach of cancelNotification.
    createNotificationChannel(appContext, "access_required", title).notify(
        99, notificationBuilder.build()
    )
}
