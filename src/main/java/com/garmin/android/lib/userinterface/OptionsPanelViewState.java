/*
 * Holds how an options panel is drawn as an immutable value: a background View, an optional
 * IconButton for expanding and collapsing, and the expanded flag. equals and hashCode cover all
 * three fields. A null button equals only another null button and hashes as 0.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Look of an options panel and whether it is expanded.
 */
@Keep
public final class OptionsPanelViewState {
    /**
     * The background is required. equals and hashCode call methods on it directly, so a null
     * background throws NullPointerException there.
     */
    final View mBackground;
    final IconButton mExpandCollapseButton;
    final boolean mExpanded;

    public OptionsPanelViewState(final View background, final IconButton expandCollapseButton, final boolean expanded) {
        mBackground = background;
        mExpandCollapseButton = expandCollapseButton;
        mExpanded = expanded;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof OptionsPanelViewState)) {
            return false;
        }

        final OptionsPanelViewState that = (OptionsPanelViewState)other;

        // The button test is null-safe both ways: null matches only null, and a non-null button
        // defers to its own equals.
        return mBackground.equals(that.mBackground) &&
               (mExpandCollapseButton == null && that.mExpandCollapseButton == null || mExpandCollapseButton != null && mExpandCollapseButton.equals(that.mExpandCollapseButton)) &&
               mExpanded == that.mExpanded;
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @Nullable
    public IconButton getExpandCollapseButton() { return mExpandCollapseButton; }

    public boolean getExpanded() { return mExpanded; }

    @Override
    public int hashCode() {
        // Uses the 17/31 scheme: a null button adds 0 and expanded adds 1 or 0. States that are
        // equal therefore always hash alike, as equals requires.
        int result = 17;

        result = 31 * result + mBackground.hashCode();
        result = 31 * result + (mExpandCollapseButton == null ? 0 : mExpandCollapseButton.hashCode());
        result = 31 * result + (mExpanded ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        String description = "OptionsPanelViewState{";
        description += "mBackground=" + mBackground;
        description += ",mExpandCollapseButton=" + mExpandCollapseButton;
        description += ",mExpanded=" + mExpanded;
        description += "}";

        return description;
    }
}
