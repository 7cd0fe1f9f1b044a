package com.garmin.android.gncs

/**
 * Callbacks for connection changes of the system notification listener service.
 */
interface SmartNotifOSServiceLifecycleCallback {
    /**
     * Called when the OS notification service connects.
     */
    fun onConnected()

    /**
     * Called when the OS notification service disconnects.
     */
    fun onDisconnected()
}
