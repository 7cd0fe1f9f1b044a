/*
 * Builds absolute path strings for the app's private files and cache folders from the context that
 * ApplicationContext holds.
 */
package com.garmin.android.lib.base;

import java.io.File;

/**
 * Paths of the application's folders.
 */
public abstract class FileSystem {
    private static final String NEUTRAL_RESOURCE_FOLDER = "resources";

    /**
     * Folder of the resources that do not depend on the language, under the app's files folder.
     */
    public static String getAppNeutralResourcePath() {
        // File only joins the two names, so the resources folder is not created here.
        return new File(ApplicationContext.getContext().getFilesDir(), NEUTRAL_RESOURCE_FOLDER).getAbsolutePath();
    }

    /**
     * The app's cache folder.
     */
    public static String getAppCachePath() {
        return ApplicationContext.getContext().getCacheDir().getAbsolutePath();
    }
}
