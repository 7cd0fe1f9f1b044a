/*
 * Exposes the default scrollbar color resource id under a shorter name.
 */
package com.garmin.android.lib.userinterface;

/**
 * Color resource ids of the scrolling widgets.
 */
public abstract class ColorResources {
    public static final int scrollbarDefault = R.color.scrollbar_default;
}
