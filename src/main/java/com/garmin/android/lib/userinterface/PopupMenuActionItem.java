/*
 * Holds a popup-menu action entry as a background view and a text label, both required non-null,
 * and compares, hashes and prints them field by field.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class PopupMenuActionItem {

    /*package*/ final View mBackgroundView;

    /*package*/ final Label mText;

    public PopupMenuActionItem(@NonNull View backgroundView, @NonNull Label text) {
        this.mBackgroundView = backgroundView;
        this.mText = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PopupMenuActionItem))
            return false;
        PopupMenuActionItem other = (PopupMenuActionItem)obj;
        // Neither field is null-checked here, so equals relies on the constructor's @NonNull
        // contract; a null field would throw NullPointerException.
        return this.mBackgroundView.equals(other.mBackgroundView)
            && this.mText.equals(other.mText);
    }

    public @NonNull View getBackgroundView() {
        return mBackgroundView;
    }

    public @NonNull Label getText() {
        return mText;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mBackgroundView.hashCode();
        result = 31 * result + mText.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output has the form PopupMenuActionItem{mBackgroundView=...,mText=...}, and each
        // part uses that field's own toString.
        StringBuilder builder = new StringBuilder("PopupMenuActionItem{");
        builder.append("mBackgroundView=");
        builder.append(this.mBackgroundView);
        builder.append(',');
        builder.append("mText=");
        builder.append(this.mText);
        return builder.append('}').toString();
    }
}
