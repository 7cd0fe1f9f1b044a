package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * The type of an item in a popup menu.
 */
@Keep
public enum PopupMenuItemType {
    /**
     * Represents a selectable action item.
     */
    ACTION,
    /**
     * Represents a toggle item.
     */
    TOGGLE,
    /**
     * Represents a divider item.
     */
    DIVIDER

}
