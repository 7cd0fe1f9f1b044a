/*
 * Collects the layout resource ids this module binds. Each field copies one R.layout id;
 * actionDialog and dialogButton use camel-case names, while the others keep the layout's own name.
 */
package com.garmin.android.lib.userinterface;

/**
 * Layout resource ids of the layouts this module binds.
 */
public abstract class BindingIds {
    public static final int actionDialog = R.layout.action_dialog;
    public static final int dialogButton = R.layout.dialog_button;
    public static final int auto_size_button = R.layout.auto_size_button;
    public static final int bi_directional_progress_bar = R.layout.bi_directional_progress_bar;
    public static final int bi_directional_seek_bar = R.layout.bi_directional_seek_bar;
    public static final int drop_down_nav_bar = R.layout.drop_down_nav_bar;
    public static final int drop_down_nav_bar_option = R.layout.drop_down_nav_bar_option;
    public static final int gradient_progress_bar = R.layout.gradient_progress_bar;
    public static final int list_item_divider = R.layout.list_item_divider;
    public static final int settings_row_item = R.layout.settings_row_item;
    public static final int settings_section_item = R.layout.settings_section_item;
    public static final int settings_spacing_item = R.layout.settings_spacing_item;
    public static final int settings_zero_height_section_item = R.layout.settings_zero_height_section_item;
}
