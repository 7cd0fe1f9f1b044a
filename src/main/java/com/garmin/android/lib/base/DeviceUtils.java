/*
 * Answers device questions: whether the screen counts as a tablet, which way it is turned, whether
 * layout runs right to left, and the device id and name. Orientation combines the display rotation
 * with the natural position worked out by deviceNaturalPosition. Screen size is read once from a
 * resource string and kept for the life of the process.
 */
package com.garmin.android.lib.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.Surface;

import androidx.annotation.Keep;

@Keep
public class DeviceUtils {
    private static ScreenSize sScreenSize;

    public static boolean isTablet() {
        Context context = ApplicationContext.getContext();
        return context != null && isTablet(context);
    }

    public static boolean isTablet(Context context) {
        return getScreenSize(context) != ScreenSize.PHONE;
    }

    public static int deviceNaturalPosition(Context ctx) {
        Configuration config = ctx.getResources().getConfiguration();
        int rotation = CompatUtils.getDisplayRotation(ctx);
        // Landscape at rotation 0 or 180, or portrait at 90 or 270, means the natural position is
        // landscape and gives 2; everything else gives 1. Example: a device held in landscape at
        // rotation 0 gives 2.
        if ((config.orientation != Configuration.ORIENTATION_LANDSCAPE || (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180)) && (config.orientation != Configuration.ORIENTATION_PORTRAIT || (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270))) {
            return 1;
        }
        return 2;
    }

    public static String getDeviceId() {
        Context context = ApplicationContext.getContext().getApplicationContext();
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static String getDeviceName() {
        String name = "";
        Context context = ApplicationContext.getContext().getApplicationContext();
        try {
            // The Bluetooth name is read only on API level S and below; on newer versions name
            // stays empty.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            }
        } catch (Exception e) {
        }
        try {
            // A null or empty Bluetooth name falls through to the global device_name; if that read
            // throws, the earlier value is returned.
            if (name != null) {
                if (!name.isEmpty()) {
                    return name;
                }
            }
            name = Settings.Global.getString(context.getContentResolver(), "device_name");
            return name;
        } catch (Exception e2) {
            return name;
        }
    }

    public static Orientation getOrientation(Context context) {
        int displayRotation = CompatUtils.getDisplayRotation(context);
        // Landscape natural position: rotation 0 is landscape, 90 reverse portrait, 180 reverse
        // landscape, 270 portrait.
        if (deviceNaturalPosition(context) == 2) {
            switch (displayRotation) {
                case Surface.ROTATION_90:
                    return Orientation.PORTRAIT_REVERSE;
                case Surface.ROTATION_180:
                    return Orientation.LANDSCAPE_REVERSE;
                case Surface.ROTATION_270:
                    return Orientation.PORTRAIT;
                default:
                    return Orientation.LANDSCAPE;
            }
        }
        // Portrait natural position: rotation 0 is portrait, 90 landscape, 180 reverse portrait,
        // 270 reverse landscape.
        switch (displayRotation) {
            case Surface.ROTATION_90:
                return Orientation.LANDSCAPE;
            case Surface.ROTATION_180:
                return Orientation.PORTRAIT_REVERSE;
            case Surface.ROTATION_270:
                return Orientation.LANDSCAPE_REVERSE;
            default:
                return Orientation.PORTRAIT;
        }
    }

    public static ScreenSize getScreenSize(Context context) {
        // The first call's context decides the cached value for all later calls, whatever context
        // they pass.
        if (sScreenSize == null) {
            String screenSizeValue = context.getString(ResourceIds.resourceId);
            try {
                sScreenSize = ScreenSize.valueOf(screenSizeValue);
            } catch (IllegalArgumentException | NullPointerException e) {
                // A missing or unknown name falls back to PHONE, so isTablet then returns false.
                sScreenSize = ScreenSize.PHONE;
            }
        }
        return sScreenSize;
    }

    public static boolean isOrientationLandscape(Context context) {
        return isOrientationNormalLandscape(context) || isOrientationReverseLandscape(context);
    }

    public static boolean isOrientationNormalLandscape(Context context) {
        Orientation orientation = getOrientation(context);
        return orientation == Orientation.LANDSCAPE;
    }

    public static boolean isOrientationReverseLandscape(Context context) {
        Orientation orientation = getOrientation(context);
        return orientation == Orientation.LANDSCAPE_REVERSE;
    }

    public static boolean isPortrait(Context context) {
        Orientation orientation = getOrientation(context);
        return orientation == Orientation.PORTRAIT || orientation == Orientation.PORTRAIT_REVERSE;
    }

    public static boolean isRTL() {
        Context context = ApplicationContext.getContext();
        if (context == null) {
            return false;
        }
        // Value 1 is the right-to-left layout direction; with no context the answer is false.
        return context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE,
        PORTRAIT_REVERSE,
        LANDSCAPE_REVERSE
    }

    public enum ScreenSize {
        PHONE,
        SEVEN_INCH,
        TEN_INCH
    }
}
