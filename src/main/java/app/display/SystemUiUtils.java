/*
 * Holds a static helper that puts an activity into immersive full-screen mode through the AndroidX
 * insets controller, which gives the same behaviour across platform versions.
 */
package app.display;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Full-screen helpers for the video screens (live feed, video edit).
 */
public final class SystemUiUtils {
    private SystemUiUtils() {
    }

    /**
     * Hides the status and navigation bars; a swipe from the edge shows them for a moment and they
     * hide again.
     */
    public static void hideSystemBars(Activity activity) {
        Window window = activity.getWindow();
        // Without a window there is nothing to hide, so the call does nothing.
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
