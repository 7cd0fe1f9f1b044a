/*
 * Holds a popup-menu toggle entry as a background view, a text label and the toggle button for its
 * enabled state, all required non-null. Equality, hash and text cover all three fields in the same
 * order.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class PopupMenuToggleItem {

    /*package*/ final View mBackgroundView;

    /*package*/ final Label mText;

    /*package*/ final ToggleButton mEnabledToggle;

    /**
     * The references are final and stored without checks, so an item always points at the objects
     * it was built with.
     */
    public PopupMenuToggleItem(@NonNull View backgroundView, @NonNull Label text, @NonNull ToggleButton enabledToggle) {
        this.mBackgroundView = backgroundView;
        this.mText = text;
        this.mEnabledToggle = enabledToggle;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PopupMenuToggleItem))
            return false;
        PopupMenuToggleItem other = (PopupMenuToggleItem)obj;
        // Comparison stops at the first field that differs; any null field would throw here, since
        // none is null-guarded.
        return this.mBackgroundView.equals(other.mBackgroundView)
            && this.mText.equals(other.mText)
            && this.mEnabledToggle.equals(other.mEnabledToggle);
    }

    public @NonNull View getBackgroundView() {
        return mBackgroundView;
    }

    public @NonNull ToggleButton getEnabledToggle() {
        return mEnabledToggle;
    }

    public @NonNull Label getText() {
        return mText;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mBackgroundView.hashCode();
        result = 31 * result + mText.hashCode();
        // For example, with field hashes 1, 2 and 3: 31*17+1 = 528, then 31*528+2 = 16370, then
        // 31*16370+3 = 507473.
        result = 31 * result + mEnabledToggle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output has the form
        // PopupMenuToggleItem{mBackgroundView=...,mText=...,mEnabledToggle=...}.
        StringBuilder builder = new StringBuilder("PopupMenuToggleItem{");
        builder.append("mBackgroundView=");
        builder.append(this.mBackgroundView);
        builder.append(',');
        builder.append("mText=");
        builder.append(this.mText);
        builder.append(',');
        builder.append("mEnabledToggle=");
        builder.append(this.mEnabledToggle);
        return builder.append('}').toString();
    }
}
