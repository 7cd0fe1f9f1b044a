/*
 * One row of the app list: a package with its label and icon, which are fixed, and an enabled flag
 * that stays writable so that a toggle can change it.
 */
package com.garmin.android.gncs.settings;

import android.graphics.drawable.Drawable;

/**
 * One row of the application list: the package, its label and icon, and whether its
 * notifications are forwarded.
 */
public class AppInfo {
    public final String packageName;
    public final String displayName;
    public final Drawable icon;
    public boolean enabled;

    public AppInfo(String packageName, String displayName, Drawable icon, boolean enabled) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.icon = icon;
        this.enabled = enabled;
    }
}
