/*
 * Holds the result of parsing one notification: its new info, the earlier info when there is any,
 * the extras bundle, and both action lists, all as read-only fields.
 */
package com.garmin.android.gncs

import android.os.Bundle
import com.garmin.android.gncs.persistence.GNCSNotificationAction

class GNCSParsedNotification(
    @JvmField val notificationInfo: GNCSNotificationInfo,
    @JvmField val existingInfo: GNCSNotificationInfo?,
    @JvmField val extras: Bundle?,
    @JvmField val actions: List<GNCSNotificationAction>,
    @JvmField val wearableActions: List<GNCSNotificationAction>
)
