/*
 * Logs each media population and forwards to ConfigurableDataMapper with ignoreLargeIcon forced to
 * true, so the caller's flag is discarded.
 */
package com.garmin.android.gncs.datamappers

import android.content.Context
import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo
import app.notification.AppLogger

/**
 * Always ignores the largeIcon when populating media.
 */
internal class IgnoreLargeIconMMSDataMapper : ConfigurableDataMapper() {

    companion object {
        const val TAG = "MMS# IgnoreLargeIconMMSDataMapper: "
    }

    override fun populateMedia(context: Context, notificationInfo: GNCSNotificationInfo,
                               extras: Bundle?, ignoreLargeIcon: Boolean) {
        AppLogger.error("$TAG populateMedia for [${notificationInfo.notificationKey}] ")
        // The caller's ignoreLargeIcon argument is replaced by true here, so the large icon is
        // skipped even when the caller asked for it.
        super.populateMedia(context, notificationInfo, extras, true)
    }
}
