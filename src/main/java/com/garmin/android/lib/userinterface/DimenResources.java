/*
 * Exposes the scrollbar offset dimension resource id under a shorter name.
 */
package com.garmin.android.lib.userinterface;

/**
 * Dimension resource ids of the scrolling widgets.
 */
public abstract class DimenResources {
    public static final int scrollbarOffset = R.dimen.scrollbar_offset;
}
