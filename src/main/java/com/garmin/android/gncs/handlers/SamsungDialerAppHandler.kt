package com.garmin.android.gncs.handlers

import com.garmin.android.gncs.GNCSNotificationInfo

/**
 * Sends notifications from the dialer unless they are incoming calls or have no type.
 */
internal class SamsungDialerAppHandler : AbstractAppHandler() {

    /**
     * Can only veto; also rejects notifications whose type is null.
     */
    override fun shouldSendToDevice(ni: GNCSNotificationInfo, shouldSend: Boolean): Boolean {
        return if (shouldSend) {
            val type = ni.type
            type != null && type !== GNCSNotificationInfo.NotificationType.INCOMING_CALL
        } else false
    }
}
