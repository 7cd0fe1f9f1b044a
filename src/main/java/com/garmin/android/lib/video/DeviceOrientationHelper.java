/*
 * Translates the display's current rotation into a DeviceOrientation value, so rotation readings
 * can be paired with the screen orientation.
 */
package com.garmin.android.lib.video;

import android.content.Context;
import android.view.Surface;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.userinterface.DeviceOrientation;

public abstract class DeviceOrientationHelper {
    public static DeviceOrientation getOrientation(Context context) {
        // A null context counts as rotation 0, so it gives ROTATED0 instead of failing. Any value
        // other than the three listed rotations also gives ROTATED0.
        switch (context != null ? CompatUtils.getDisplayRotation(context) : 0) {
            case Surface.ROTATION_90:
                return DeviceOrientation.ROTATED90;
            case Surface.ROTATION_180:
                return DeviceOrientation.ROTATED180;
            case Surface.ROTATION_270:
                return DeviceOrientation.ROTATED270;
            default:
                return DeviceOrientation.ROTATED0;
        }
    }
}
