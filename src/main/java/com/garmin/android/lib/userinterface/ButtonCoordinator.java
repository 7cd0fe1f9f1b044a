/*
 * Holds the visible and enabled flags shared by the parts of a compound button, as an immutable
 * value compared field by field.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * State shared by the parts of a compound button.
 */
@Keep
public final class ButtonCoordinator {
    final boolean mIsVisible;
    final boolean mIsEnabled;

    public ButtonCoordinator(final boolean isVisible, final boolean isEnabled) {
        mIsVisible = isVisible;
        mIsEnabled = isEnabled;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ButtonCoordinator)) {
            return false;
        }

        final ButtonCoordinator that = (ButtonCoordinator)other;

        return mIsVisible == that.mIsVisible &&
               mIsEnabled == that.mIsEnabled;
    }

    public boolean getIsEnabled() { return mIsEnabled; }

    public boolean getIsVisible() { return mIsVisible; }

    @Override
    public int hashCode() {
        int result = 17;

        // Each flag folds in as 1 or 0, giving 16337 + 31*visible + enabled. The four states
        // therefore hash to 16337, 16338, 16368 and 16369, all distinct.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsEnabled ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        String description = "ButtonCoordinator{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mIsEnabled=" + mIsEnabled;
        description += "}";

        return description;
    }
}
