/*
 * Wraps the popup menu items handed to the displayFilterMenu and updateFilterMenu callbacks of
 * MediaLibraryViewModelObserverIntf.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.PopupMenuItem;

import java.util.ArrayList;

@Keep
public final class MediaLibraryFilterMenuViewState {
    final ArrayList<PopupMenuItem> mMenuItems;

    public MediaLibraryFilterMenuViewState(ArrayList<PopupMenuItem> menuItems) {
        // Stores the given list itself, not a copy, so later changes to that list show through
        // getMenuItems.
        this.mMenuItems = menuItems;
    }

    public ArrayList<PopupMenuItem> getMenuItems() {
        return this.mMenuItems;
    }

    public String toString() {
        return "MediaLibraryFilterMenuViewState{mMenuItems=" + this.mMenuItems + "}";
    }
}
