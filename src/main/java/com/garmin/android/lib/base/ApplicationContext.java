package com.garmin.android.lib.base;

import android.content.Context;

/**
 * Class to make application context global.
 *
 */

public abstract class ApplicationContext {

    /**
     * Stays null until setContext is called; SharedSettings.getString and setString both read it.
     */
    private static Context context;

    /**
     * Get global application context.
     *
     * @return - application context.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Set application context.
     *
     * @param aContext - application context
     */
    public static void setContext(Context aContext) {
        context = aContext;
    }

}
