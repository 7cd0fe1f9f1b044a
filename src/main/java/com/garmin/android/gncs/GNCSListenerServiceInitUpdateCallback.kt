package com.garmin.android.gncs

/**
 * Callback interface to receive service init notifications.
 */
interface GNCSListenerServiceInitUpdateCallback {
    /**
     * Called when the smart notification config initialization is complete.
     */
    fun smartConfigInitializationComplete()
}
