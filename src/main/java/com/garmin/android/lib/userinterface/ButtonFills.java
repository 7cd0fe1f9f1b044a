/*
 * Bundles the fills a button uses when normal, pressed and disabled. Only the normal fill is
 * required; the other two may be null. equals and hashCode call the required field's methods
 * directly, and null-check the optional ones.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background fills of a button for its normal, highlighted (pressed) and disabled states.
 */
@Keep
public final class ButtonFills {
    final Fill mNormalFill;
    final Fill mHighlightedFill;
    final Fill mDisabledFill;

    public ButtonFills(final Fill normalFill, final Fill highlightedFill, final Fill disabledFill) {
        mNormalFill = normalFill;
        mHighlightedFill = highlightedFill;
        mDisabledFill = disabledFill;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ButtonFills)) {
            return false;
        }

        final ButtonFills that = (ButtonFills)other;

        // A null normal fill throws NullPointerException here instead of returning false. A null
        // highlighted or disabled fill matches only another null.
        return mNormalFill.equals(that.mNormalFill) &&
               (mHighlightedFill == null && that.mHighlightedFill == null || mHighlightedFill != null && mHighlightedFill.equals(that.mHighlightedFill)) &&
               (mDisabledFill == null && that.mDisabledFill == null || mDisabledFill != null && mDisabledFill.equals(that.mDisabledFill));
    }

    @Nullable
    public Fill getDisabledFill() { return mDisabledFill; }

    @Nullable
    public Fill getHighlightedFill() { return mHighlightedFill; }

    @NonNull
    public Fill getNormalFill() { return mNormalFill; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + mNormalFill.hashCode();
        // A missing fill adds 0, so a null fill and a fill whose hash is 0 give the same hash,
        // though equals still tells them apart.
        result = 31 * result + (mHighlightedFill == null ? 0 : mHighlightedFill.hashCode());
        result = 31 * result + (mDisabledFill == null ? 0 : mDisabledFill.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "ButtonFills{";
        description += "mNormalFill=" + mNormalFill;
        description += ",mHighlightedFill=" + mHighlightedFill;
        description += ",mDisabledFill=" + mDisabledFill;
        description += "}";

        return description;
    }
}
