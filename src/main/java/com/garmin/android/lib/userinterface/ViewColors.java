/*
 * An immutable holder of three colors, of which only the normal one is marked non-null, while the
 * highlighted and disabled colors may be null. equals and hashCode treat two nulls in the same
 * slot as a match, so instances compare and hash by value.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Colors of a view for its normal, highlighted (pressed) and disabled states.
 */
@Keep
public final class ViewColors {
    final Color mNormalColor;
    final Color mHighlightedColor;
    final Color mDisabledColor;

    public ViewColors(final Color normalColor, final Color highlightedColor, final Color disabledColor) {
        mNormalColor = normalColor;
        mHighlightedColor = highlightedColor;
        mDisabledColor = disabledColor;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ViewColors)) {
            return false;
        }

        final ViewColors that = (ViewColors)other;

        // The normal color is compared without a null check; each optional color matches only when
        // both sides are null or both hold equal colors.
        return mNormalColor.equals(that.mNormalColor) &&
               (mHighlightedColor == null && that.mHighlightedColor == null || mHighlightedColor != null && mHighlightedColor.equals(that.mHighlightedColor)) &&
               (mDisabledColor == null && that.mDisabledColor == null || mDisabledColor != null && mDisabledColor.equals(that.mDisabledColor));
    }

    @Nullable
    public Color getDisabledColor() { return mDisabledColor; }

    @Nullable
    public Color getHighlightedColor() { return mHighlightedColor; }

    @NonNull
    public Color getNormalColor() { return mNormalColor; }

    @Override
    public int hashCode() {
        // Folds the fields in order with the usual 17 and 31; a null optional color adds 0, so
        // objects equal under equals hash alike.
        int result = 17;

        result = 31 * result + mNormalColor.hashCode();
        result = 31 * result + (mHighlightedColor == null ? 0 : mHighlightedColor.hashCode());
        result = 31 * result + (mDisabledColor == null ? 0 : mDisabledColor.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "ViewColors{";
        description += "mNormalColor=" + mNormalColor;
        description += ",mHighlightedColor=" + mHighlightedColor;
        description += ",mDisabledColor=" + mDisabledColor;
        description += "}";

        return description;
    }
}
