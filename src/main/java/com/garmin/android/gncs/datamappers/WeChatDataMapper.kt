/*
 * After the base mapping, ongoing notifications with a null category are compared with the
 * previous such notification. One that carries any text and that contentMatches reports as
 * matching becomes UPDATED.
 */
package com.garmin.android.gncs.datamappers

import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Ongoing WeChat notifications without a category are marked UPDATED when their content matches
 * the previous one.
 */
internal class WeChatDataMapper : ConfigurableDataMapper() {

    private var lastOngoingUnknownCategory: GNCSNotificationInfo? = null

    override fun mapStatus(ni: GNCSNotificationInfo, extras: Bundle?, existing: GNCSNotificationInfo?) {
        super.mapStatus(ni, extras, existing)
        if (ni.category == null && ni.isOngoing) {
            if (!(ni.title.isNullOrEmpty() && ni.subTitle.isNullOrEmpty() &&
                    ni.message.isNullOrEmpty())) {
                if (ni.contentMatches(lastOngoingUnknownCategory, false)) {
                    ni.status = GNCSNotificationInfo.NotificationStatus.UPDATED
                }
            }
            // This is updated even when the title, subtitle and message are all empty, so a blank
            // notification still becomes the one the next call compares against.
            lastOngoingUnknownCategory = ni
        }
    }
}
