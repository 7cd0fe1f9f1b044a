/*
 * Logs, at debug level, the raw integer type code and the confidence of each detected activity.
 * Nothing else is done with it.
 */
package app.external;

import com.garmin.android.lib.base.system.AppLogger;
import com.google.android.gms.location.DetectedActivity;

/**
 * Receives the most probable activity that activity recognition reports through the transitions
 * receiver and logs it.
 */
public final class MotionEventHandler {
    private static final String TAG = MotionEventHandler.class.getSimpleName();

    public void handleActivity(DetectedActivity aActivity) {
        AppLogger.debug(TAG, "handleActivity type: " + aActivity.getType() + " confidence: " + aActivity.getConfidence());
    }
}
