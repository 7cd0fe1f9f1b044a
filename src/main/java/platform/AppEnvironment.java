/*
 * Detects, from process and system-settings state, whether an automated harness is running the
 * app, so callers can skip user notifications.
 */
package platform;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

/**
 * What the app learns about the environment it runs in.
 */
public final class AppEnvironment {
    /** The system setting that a Firebase Test Lab device sets to "true". */
    private static final String TEST_LAB_SETTING = "firebase.test.lab";

    private AppEnvironment() {
    }

    /**
     * Notifications are left out when a test harness drives the app: the monkey or a test lab
     * device.
     */
    public static boolean shouldSuppressNotifications(Context context) {
        // Either check alone is enough; a missing setting reads as null, which fails the "true"
        // comparison, so ordinary devices get false.
        return ActivityManager.isUserAMonkey()
                || "true".equals(Settings.System.getString(context.getContentResolver(), TEST_LAB_SETTING));
    }
}
