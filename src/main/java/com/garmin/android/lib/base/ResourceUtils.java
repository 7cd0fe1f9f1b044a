package com.garmin.android.lib.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garmin.android.lib.base.string.Resource;
import com.garmin.android.lib.base.system.AppLogger;

/**
 * Provides utility methods for the retrieval of Android resource entries.
 */
public abstract class ResourceUtils{
    /**
     * The tag is taken from Resource, not from this class, so these messages appear under that
     * class name.
     */
    private static final String logTag = Resource.class.getSimpleName();

    /**
     * Returns null and logs an error when the key has no font resource.
     */
    public static Typeface getFont(Context context, String fontKey) {
        Integer fontResourceId = getFontResourceId(context, fontKey);
        if (fontResourceId != null) {
            return context.getResources().getFont(fontResourceId);
        }
        Log.e(logTag, "getFontResource: - No Resource found for Key: " + fontKey);
        return null;
    }

    /**
     * Attempts to find an id associated to a font resource.
     * Null is returned if the key is not found.
     */
    public static Integer getFontResourceId(Context context, String fontKey) {
        return getResourceId(context, "font", fontKey);
    }

    /**
     * Attempts to find an id associated to an image resource. Null is returned if the key is not found.
     */
    public static Integer getDrawableResourceId(Context context, String key) {
        return getResourceId(context, "drawable", key);
    }

    /**
     * Looks the key up by name in the application's own package. It returns null and logs an error
     * when the key is unknown.
     */
    public static Integer getResourceId(Context context, String type, String key) {
        // NOTE: If getIdentifier() returns 0, the key was not found
        int result = context.getResources().getIdentifier(key, type, context.getPackageName());
        if (result == 0) {
            AppLogger.error("Resources", "No resource id found for key " + key + ", for type " + type);
            return null;
        }
        return result;
    }


    /**
     * Attempts to find an image resource. Null is returned if the key is null, empty or not found.
     */
    public static Drawable getSafeDrawable(Context context, String imageKey) {
        Drawable result = null;

        // A null or empty key returns null without a lookup and without logging.
        if (imageKey != null && !imageKey.isEmpty()) {
            Integer imageResourceId = getDrawableResourceId(context, imageKey);
            if (imageResourceId != null) {
                // Loads the drawable through the application context, so the result does not hold
                // on to an activity context.
                result = ContextCompat.getDrawable(context.getApplicationContext(), imageResourceId);
            } else {
                Log.e(logTag, "getSafeImageResourceFromId: - No Resource found for Key: " + imageKey);
            }
        }
        return result;
    }

    public static Integer getStringResourceId(Context context, String key) {
        return ResourceUtils.getResourceId(context, "string", key);
    }
}
