/*
 * Holds a popup-menu divider entry as a background view and the divider view, both required
 * non-null, with field-by-field equality, hashing and text.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class PopupMenuDividerItem {

    /*package*/ final View mBackgroundView;

    /*package*/ final View mDivider;

    public PopupMenuDividerItem(@NonNull View backgroundView, @NonNull View divider) {
        this.mBackgroundView = backgroundView;
        this.mDivider = divider;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PopupMenuDividerItem))
            return false;
        PopupMenuDividerItem other = (PopupMenuDividerItem)obj;
        // && short-circuits, so the divider views are only compared once the backgrounds match.
        return this.mBackgroundView.equals(other.mBackgroundView)
            && this.mDivider.equals(other.mDivider);
    }

    public @NonNull View getBackgroundView() {
        return mBackgroundView;
    }

    public @NonNull View getDivider() {
        return mDivider;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mBackgroundView.hashCode();
        // For example, with a background hash of 3 and a divider hash of 5: 31*17+3 = 530, then
        // 31*530+5 = 16435.
        result = 31 * result + mDivider.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output has the form PopupMenuDividerItem{mBackgroundView=...,mDivider=...}.
        StringBuilder builder = new StringBuilder("PopupMenuDividerItem{");
        builder.append("mBackgroundView=");
        builder.append(this.mBackgroundView);
        builder.append(',');
        builder.append("mDivider=");
        builder.append(this.mDivider);
        return builder.append('}').toString();
    }
}
