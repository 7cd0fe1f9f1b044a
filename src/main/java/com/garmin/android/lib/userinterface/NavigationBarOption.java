/*
 * Describes one option of a drop-down navigation bar: a required id, background and name label,
 * and an optional right icon.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One option of a drop-down navigation bar.
 */
@Keep
public final class NavigationBarOption {
    /**
     * The id takes part in equals and hashCode, so two options that look the same but have
     * different ids are different values.
     */
    final String mId;
    final View mBackground;
    final Label mNameLabel;
    final ImageView mRightIcon;

    public NavigationBarOption(final String id, final View background, final Label nameLabel, final ImageView rightIcon) {
        mId = id;
        mBackground = background;
        mNameLabel = nameLabel;
        mRightIcon = rightIcon;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof NavigationBarOption)) {
            return false;
        }

        final NavigationBarOption that = (NavigationBarOption)other;

        // The id is compared first, so options with different ids return false before any other
        // field is read. A null required field in this object throws NullPointerException.
        return mId.equals(that.mId) &&
               mBackground.equals(that.mBackground) &&
               mNameLabel.equals(that.mNameLabel) &&
               (mRightIcon == null && that.mRightIcon == null || mRightIcon != null && mRightIcon.equals(that.mRightIcon));
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @NonNull
    public String getId() { return mId; }

    @NonNull
    public Label getNameLabel() { return mNameLabel; }

    @Nullable
    public ImageView getRightIcon() { return mRightIcon; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + mId.hashCode();
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mNameLabel.hashCode();
        // A missing icon adds 0 as the last step, so the hash is 31 times the hash of the first
        // three fields, plus the icon's hash.
        result = 31 * result + (mRightIcon == null ? 0 : mRightIcon.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "NavigationBarOption{";
        description += "mId=" + mId;
        description += ",mBackground=" + mBackground;
        description += ",mNameLabel=" + mNameLabel;
        description += ",mRightIcon=" + mRightIcon;
        description += "}";

        return description;
    }
}
