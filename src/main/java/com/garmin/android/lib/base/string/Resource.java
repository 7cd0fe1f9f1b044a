package com.garmin.android.lib.base.string;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.base.system.AppLogger;

/**
 * Provides methods for the retrieval of resources.
 */
@Keep
public class Resource {

    /**
     * Extracts String resource from xml
     *
     * @param context   ApplicationContext
     * @param stringKey string key from XML
     * @return string from resource, or the key itself if no resource is found
     */
    public static String getStringResource(Context context, String stringKey) {
        // Falls back to the key itself, so a missing string shows the key instead of null.
        String result = stringKey;
        Integer resourceId = ResourceUtils.getStringResourceId(context, stringKey);
        if (resourceId != null) {
            try {
                result = context.getString(resourceId);
            } catch (Resources.NotFoundException e) {
                AppLogger.errorWithThrowable("Resources", "Could not find resource with id" + stringKey, e);
            }
        } else {
            result = stringKey;
        }
        return result;
    }

    public static String getStringResource(String stringKey) {
        // The global context must be set first. Otherwise this throws IllegalArgumentException.
        if (ApplicationContext.getContext() != null) {
            return Resource.getStringResource(ApplicationContext.getContext(), stringKey);
        } else {
            throw new IllegalArgumentException("BaseContext must be set before called getStringResource");
        }
    }


}
