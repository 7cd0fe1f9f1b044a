/*
 * Gates each MMS image on SmartNotificationsUtil.isImageAccessible before the base mapper attaches
 * it. An inaccessible image is logged and dropped, so the notification goes on without that image
 * rather than failing.
 */
package com.garmin.android.gncs.datamappers

import android.content.Context
import android.net.Uri
import com.garmin.android.gncs.GNCSNotificationInfo
import com.garmin.android.gncs.SmartNotificationsUtil
import app.notification.AppLogger

/**
 * This data mapper checks the validity of the image before adding it to the MMS notification.
 */
internal class ImageValidateDataMapper : ConfigurableDataMapper() {
    companion object {
        const val TAG = "MMS# ImageValidateDataMapper: "
    }

    override fun addImagesToMMSNotification(context: Context,
                                   notificationInfo: GNCSNotificationInfo,
                                   imageUri: Uri) {
        AppLogger.error("$TAG addImagesToMMSNotification for [${notificationInfo.notificationKey}] ")
        // The check runs before super is called, so the base attach logic only sees URIs that
        // passed it; an image rejected here causes no further call.
        if (SmartNotificationsUtil.isImageAccessible(context,imageUri)) {
            AppLogger.error("${TAG}  Valid Image. Adding image to [${notificationInfo.notificationKey}] ")
            super.addImagesToMMSNotification(context,notificationInfo,imageUri)
        } else {
            AppLogger.error("$TAG Skipping invalid Image $imageUri  ")
        }
    }
}
