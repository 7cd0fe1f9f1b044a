/*
 * Checks a config for HARDWARE on any API level; the SDK check runs first, so
 * Bitmap.Config.HARDWARE is only compared on API 26 and later.
 */
package app.lifecycle.await;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Bitmap config checks used when a request's options are built.
 */
public final class Bitmaps {
    private Bitmaps() {
    }

    /** HARDWARE exists only from API 26; before that no config is a hardware one. */
    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }
}
