/*
 * Receives activity-recognition results and passes the most probable detected activity to a
 * MotionEventHandler. The superclass handles every intent first. Only intents with the
 * process-activity-transitions action that also carry a recognition result go on to the handler.
 */
package com.garmin.android.apps.gecko.main

import android.content.Context
import android.content.Intent
import app.external.StatusCardsCallbacks
import app.external.MotionEventHandler
import com.garmin.android.lib.base.system.AppLogger
import com.google.android.gms.location.ActivityRecognitionResult

/**
 * Handles incoming activity transition intents.
 */
class TransitionsReceiver : StatusCardsCallbacks() {

    companion object {
    }

    /**
     * Must be assigned before a matching intent arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMotionEventHandler: MotionEventHandler

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        if ("com.garmin.android.apps.gecko.main.ACTION_PROCESS_ACTIVITY_TRANSITIONS" == intent.action) {
            if (ActivityRecognitionResult.hasResult(intent)) {
                val activityResult = ActivityRecognitionResult.extractResult(intent)
                activityResult?.let {
                    AppLogger.verbose(
                        "TransitionsReceiver", "onReceive MostProbableActivity: " +
                                it.mostProbableActivity
                    )
                    mMotionEventHandler.handleActivity(activityResult.mostProbableActivity)
                }
            }
        }
    }
}
