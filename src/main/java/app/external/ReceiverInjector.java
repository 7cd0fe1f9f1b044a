/*
 * Static helper that stores a MotionEventHandler in a TransitionsReceiver's mMotionEventHandler
 * field, without null checks.
 */
package app.external;

import com.garmin.android.apps.gecko.main.TransitionsReceiver;

public abstract class ReceiverInjector {
    public static void injectReceiverDependency(TransitionsReceiver transitionsReceiver, MotionEventHandler handler) {
        transitionsReceiver.mMotionEventHandler = handler;
    }
}
