/*
 * Lets the base mapping set the status first, then turns any UPDATED result into NEW, so a changed
 * Duo notification is reported again as a fresh one.
 */
package com.garmin.android.gncs.datamappers

import android.os.Bundle
import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Duo notifications marked UPDATED are converted to NEW.
 */
internal class DuoDataMapper : ConfigurableDataMapper() {

    override fun mapStatus(ni: GNCSNotificationInfo, extras: Bundle?, existing: GNCSNotificationInfo?) {
        super.mapStatus(ni, extras, existing)
        if (ni.status === GNCSNotificationInfo.NotificationStatus.UPDATED) {
            ni.status = GNCSNotificationInfo.NotificationStatus.NEW
        }
    }

}
