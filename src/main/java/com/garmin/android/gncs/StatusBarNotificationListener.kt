package com.garmin.android.gncs

import android.service.notification.StatusBarNotification

/**
 * Interface for a listener of status bar notification events.
 */
interface StatusBarNotificationListener {
    /**
     * This method is invoked when a notification associated with the listener is posted.
     *
     * @param sbn The status bar notification that triggered this event.
     */
    fun onNotificationPosted(sbn: StatusBarNotification)

    /**
     * This method is invoked when a notification associated with the listener is removed.
     *
     * @param sbn The status bar notification that triggered this event.
     */
    fun onNotificationRemoved(sbn: StatusBarNotification)
}
