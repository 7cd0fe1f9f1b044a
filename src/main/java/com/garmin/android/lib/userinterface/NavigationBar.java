/*
 * Describes the navigation bar at the top of a screen: a required background view, plus an
 * optional left icon button, title, right icon button and right text button. equals, hashCode and
 * toString each walk the five fields in the same order. A right icon button and a right text
 * button may both be set, since nothing here chooses between them.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Navigation bar at the top of a screen: background, title and the buttons on its left and right.
 */
@Keep
public final class NavigationBar {
    /**
     * The only field assumed non-null: equals and hashCode call its methods without a null check.
     */
    final View mBackground;
    final IconButton mLeftIconButton;
    final Label mTitle;
    final IconButton mRightIconButton;
    final TextButton mRightTextButton;

    public NavigationBar(final View background, final IconButton leftIconButton, final Label title, final IconButton rightIconButton, final TextButton rightTextButton) {
        mBackground = background;
        mLeftIconButton = leftIconButton;
        mTitle = title;
        mRightIconButton = rightIconButton;
        mRightTextButton = rightTextButton;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof NavigationBar)) {
            return false;
        }

        final NavigationBar that = (NavigationBar)other;

        // The background is compared first and throws on null. Each optional field matches when it
        // is null in both bars or equal in both, so a bar with a title never equals one without a
        // title.
        return mBackground.equals(that.mBackground) &&
               (mLeftIconButton == null && that.mLeftIconButton == null || mLeftIconButton != null && mLeftIconButton.equals(that.mLeftIconButton)) &&
               (mTitle == null && that.mTitle == null || mTitle != null && mTitle.equals(that.mTitle)) &&
               (mRightIconButton == null && that.mRightIconButton == null || mRightIconButton != null && mRightIconButton.equals(that.mRightIconButton)) &&
               (mRightTextButton == null && that.mRightTextButton == null || mRightTextButton != null && mRightTextButton.equals(that.mRightTextButton));
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @Nullable
    public IconButton getLeftIconButton() { return mLeftIconButton; }

    @Nullable
    public IconButton getRightIconButton() { return mRightIconButton; }

    @Nullable
    public TextButton getRightTextButton() { return mRightTextButton; }

    @Nullable
    public Label getTitle() { return mTitle; }

    @Override
    public int hashCode() {
        int result = 17;

        // Null optional fields count as 0. A bar with only a background of hash b hashes to (527 +
        // b) * 923521, wrapping on int overflow.
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + (mLeftIconButton == null ? 0 : mLeftIconButton.hashCode());
        result = 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
        result = 31 * result + (mRightIconButton == null ? 0 : mRightIconButton.hashCode());
        result = 31 * result + (mRightTextButton == null ? 0 : mRightTextButton.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        String description = "NavigationBar{";
        description += "mBackground=" + mBackground;
        description += ",mLeftIconButton=" + mLeftIconButton;
        description += ",mTitle=" + mTitle;
        description += ",mRightIconButton=" + mRightIconButton;
        description += ",mRightTextButton=" + mRightTextButton;
        description += "}";

        return description;
    }
}
