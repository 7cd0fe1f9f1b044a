/*
 * Pairs a background view with the ordered list of options that a drop-down navigation bar shows.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Options listed by a drop-down navigation bar.
 */
@Keep
public final class NavigationBarOptions {
    final View mBackground;
    /**
     * The ArrayList passed in is kept, and getOptions returns that same object, so later edits to
     * it change this value's equality and hash.
     */
    final ArrayList<NavigationBarOption> mOptions;

    public NavigationBarOptions(final View background, final ArrayList<NavigationBarOption> options) {
        mBackground = background;
        mOptions = options;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof NavigationBarOptions)) {
            return false;
        }

        final NavigationBarOptions that = (NavigationBarOptions)other;

        // ArrayList.equals compares elements in order, so the same options in a different order
        // make the two values unequal.
        return mBackground.equals(that.mBackground) &&
               mOptions.equals(that.mOptions);
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @NonNull
    public ArrayList<NavigationBarOption> getOptions() { return mOptions; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mOptions.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "NavigationBarOptions{";
        description += "mBackground=" + mBackground;
        description += ",mOptions=" + mOptions;
        description += "}";

        return description;
    }
}
