package com.garmin.android.gncs;

public final class BuildConfig {

    // Field from BuildConfig
    public static final String LIBRARY_PACKAGE_NAME = "com.garmin.android.gncs";

    // Field from BuildConfig
    public static final boolean DEBUG = Boolean.parseBoolean("false");

    // Field from BuildConfig
    public static final String BUILD_TYPE = "release";

    // Field from BuildConfig
    public static final String MAVEN_VERSION = "7.4.12";

    // Field from BuildConfig
    public static final String ARTIFACT_GROUP_ID = "com.garmin.gncs";

    // Field from BuildConfig
    public static final String ARTIFACT_ID = "gncs-all-modules";

    // Field from BuildConfig
    public static final boolean IS_SNAPSHOT = false;
}
