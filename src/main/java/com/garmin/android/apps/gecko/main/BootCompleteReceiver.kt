/*
 * Receives the boot-completed broadcast and only logs it; no work is scheduled and no state is
 * changed.
 */
package com.garmin.android.apps.gecko.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garmin.android.lib.base.system.AppLogger

class BootCompleteReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = BootCompleteReceiver::class.java.simpleName
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.debug(TAG, "App woken by boot completed")
    }
}
