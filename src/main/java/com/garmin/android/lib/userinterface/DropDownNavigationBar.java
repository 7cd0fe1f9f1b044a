/*
 * Describes a navigation bar with a background view, an optional leading icon button, an ordered
 * list of trailing icon buttons and a NavigationBarOptions value. All four are fixed at
 * construction. equals and hashCode are value-based, and the leading button is the only field they
 * allow to be null.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Drop Down Navigation Bar
 *
 */
@Keep
public final class DropDownNavigationBar {
    public DropDownNavigationBar(
            View mBackground,
            IconButton mLeadingIconButton,
            ArrayList<IconButton> mTrailingIconButtons,
            NavigationBarOptions mOptions) {
        this.mBackground = mBackground;
        this.mLeadingIconButton = mLeadingIconButton;
        this.mTrailingIconButtons = mTrailingIconButtons;
        this.mOptions = mOptions;
    }

    final View mBackground;

    public View getBackground() {
        return mBackground;
    }

    /**
     * May be null; equals and hashCode both guard against that.
     */
    final IconButton mLeadingIconButton;

    public IconButton getLeadingIconButton() {
        return mLeadingIconButton;
    }

    /**
     * The list is stored and returned as the same object, so changes made through the getter or by
     * the caller show up in this bar.
     */
    final ArrayList<IconButton> mTrailingIconButtons;

    public ArrayList<IconButton> getTrailingIconButtons() {
        return mTrailingIconButtons;
    }

    final NavigationBarOptions mOptions;

    public NavigationBarOptions getOptions() {
        return mOptions;
    }

    @Override
    public String toString() {
        return "DropDownNavigationBar{"
             +     "mBackground=" + mBackground + ","
             +     "mLeadingIconButton=" + mLeadingIconButton + ","
             +     "mTrailingIconButtons=" + mTrailingIconButtons + ","
             +     "mOptions=" + mOptions
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DropDownNavigationBar)) return false;
        DropDownNavigationBar that = (DropDownNavigationBar) o;
        // Background, trailing list and options are dereferenced directly and must be non-null.
        // The leading button uses a null-safe comparison. ArrayList equality checks size and then
        // each element in order, so the same buttons in a different order are not equal.
        return true
             && this.mBackground.equals(that.mBackground)
             && (this.mLeadingIconButton == null ? that.mLeadingIconButton == null : this.mLeadingIconButton.equals(that.mLeadingIconButton))
             && this.mTrailingIconButtons.equals(that.mTrailingIconButtons)
             && this.mOptions.equals(that.mOptions);
    }

    @Override
    public int hashCode() {
        int h = 17;
        h *= 31;
        h += this.mBackground.hashCode();
        h *= 31;
        // A null leading button adds 0, in step with equals treating two nulls as equal.
        h += (mLeadingIconButton == null) ? 0 : this.mLeadingIconButton.hashCode();
        h *= 31;
        // List hashing depends on element order, matching the order-sensitive list comparison in
        // equals.
        h += this.mTrailingIconButtons.hashCode();
        h *= 31;
        h += this.mOptions.hashCode();
        return h;
    }
}
