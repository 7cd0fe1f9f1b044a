/*
 * Chooses between the newer form of a framework call and its older form by checking
 * Build.VERSION.SDK_INT on every call, so callers get one signature at every platform level. The
 * cutoff is API 33 (TIRAMISU), API 30 (R) or API 29 (Q), depending on the method. Each branch
 * returns at once, so only one of the two calls runs. The methods share no state and can be called
 * in any order.
 */
package com.garmin.android.lib.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.io.Serializable;

public abstract class CompatUtils {
    /**
     * Both branches pass zero flags. From API 33 the long-based ApplicationInfoFlags form is used.
     * A missing package surfaces as NameNotFoundException from either branch.
     */
    public static ApplicationInfo getApplicationInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return packageManager.getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(0L)
        );
        }
        return packageManager.getApplicationInfo(packageName, 0);
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0L)
        );
        }
        return packageManager.getPackageInfo(packageName, 0);
    }

    /**
     * Below API 33 clazz is not consulted. Whatever Parcelable is stored under key is returned, or
     * null when the key is absent.
     */
    public static Parcelable getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return (Parcelable) bundle.getParcelable(key, clazz);
        }
        return bundle.getParcelable(key);
    }

    /**
     * The ternary picks the call, and the result is cast to Parcelable on both paths. Below API 33
     * clazz is again ignored.
     */
    public static Parcelable getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        return (Parcelable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            intent.getParcelableExtra(key, clazz) :
            intent.getParcelableExtra(key)
        );
    }

    /**
     * From API 30 the rotation comes from the display the context is associated with. Older levels
     * ask the window service for its default display.
     */
    public static int getDisplayRotation(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return context.getDisplay().getRotation();
        }
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    /**
     * From API 30 the size is the width and height of the current window's bounds. Older levels
     * fill a DisplayMetrics from the default display and use its pixel width and height.
     */
    public static Size getWindowSize(WindowManager windowManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        return new Size(
            windowMetrics.getBounds().width(),
            windowMetrics.getBounds().height()
        );
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Below API 33 a stored value of another class makes clazz.cast throw ClassCastException,
     * which becomes null. A missing key also gives null, because cast passes null through.
     */
    public static Serializable getSerializableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return bundle.getSerializable(key, clazz);
        }
        try {
            return (Serializable) clazz.cast(bundle.getSerializable(key));
        } catch (ClassCastException e) {
            return null;
        }

    }

    /**
     * Uses the same rule as getSerializableCompat, applied to an intent extra: below API 33 a
     * wrong type yields null.
     */
    public static Serializable getSerializableExtraCompat(Intent intent, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return intent.getSerializableExtra(key, clazz);
        }
        try {
            return (Serializable) clazz.cast(intent.getSerializableExtra(key));
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * If running on Android Q or later, sets a PorterDuffColorFilter with the specified color and mode;
     * otherwise, call setColorFilter with the specified color and mode
     */
    public static void setTintCompat(Drawable drawable, int color, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
        } else {
            //noinspection deprecation
            drawable.setColorFilter(color, mode);
        }
    }
}
