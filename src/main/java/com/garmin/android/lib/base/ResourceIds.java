package com.garmin.android.lib.base;

/**
 * Holds a single resource identifier constant.
 */
public abstract class ResourceIds {
    public static final int appName = 2131890263;
}
