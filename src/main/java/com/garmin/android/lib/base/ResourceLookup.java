/*
 * Turns a drawable name into its resource id through ResourceUtils.
 */
package com.garmin.android.lib.base;

import android.content.Context;

/**
 * Looks up drawable resource ids by their names.
 */
public abstract class ResourceLookup {
    /**
     * Returns the id of the drawable named key in the application's package, or 0 when there is
     * none.
     */
    public static int getResourceId(Context context, String key) {
        Integer id = ResourceUtils.getDrawableResourceId(context, key);
        // Null is mapped by hand, since unboxing it would throw.
        return id != null ? id : 0;
    }
}
