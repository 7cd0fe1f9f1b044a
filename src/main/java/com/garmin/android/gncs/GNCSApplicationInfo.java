package com.garmin.android.gncs;

/**
 * Represents an application package
 */

public class GNCSApplicationInfo {

    /**
     * The application's package name
     */
    public final String packageName;

    /**
     * Set to true if GNCS is enabled for this application
     */
    public final boolean enabled;

    /**
     * Construct an instance of {@link GNCSApplicationInfo}
     *  @param packageName The application's package name
     * @param enabled Set to true if GNCS is enabled for this application
     */
    public GNCSApplicationInfo(final String packageName, final boolean enabled) {
        // Set once; both fields are final.
        this.packageName = packageName;
        this.enabled = enabled;
    }
}
