package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Only sends notifications in the "MissedCallNotifier" group that are not group summaries,
 * and sets them as Missed Call type.
 */
internal class InCallUiAppHandler : AbstractAppHandler() {

    /**
     * Ignores the earlier decision; any notification outside the group, or any summary, is
     * rejected.
     */
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        if (!ni.isGroupSummary() && "MissedCallNotifier" == ni.groupKey) {
            // Changes the notification's type as a side effect of accepting it.
            ni.type = GNCSNotificationInfo.NotificationType.MISSED_CALL
            return true
        }
        return false
    }
}
