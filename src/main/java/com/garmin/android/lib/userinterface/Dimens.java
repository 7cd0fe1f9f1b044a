/*
 * Exposes the dialog button margin and maximum dialog width dimension resource ids under shorter
 * names.
 */
package com.garmin.android.lib.userinterface;

/**
 * Dimension resource ids of the dialogs.
 */
public abstract class Dimens {
    public static final int dialogButtonMargin = R.dimen.dialog_button_margin;
    public static final int dialogMaxWidth = R.dimen.dialog_max_width;
}
