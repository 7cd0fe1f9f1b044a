/*
 * Immutable label description pairing text with a TextStyle and two flags (visibility and whether
 * the text may be copied), with value equality, hashing and a debug string. Text and style are
 * dereferenced without null checks in equals and hashCode, so both must be non-null, as the
 * getters' annotations state.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class HtmlLabel {
    final boolean mIsVisible;
    final boolean mIsCopyable;
    final String mText;
    final TextStyle mStyle;

    public HtmlLabel(final boolean isVisible, final boolean isCopyable, final String text, final TextStyle style) {
        mIsVisible = isVisible;
        mIsCopyable = isCopyable;
        mText = text;
        mStyle = style;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof HtmlLabel)) {
            return false;
        }

        final HtmlLabel label = (HtmlLabel)other;

        // Flags are compared first, so labels that differ in either flag stop before the string
        // and style comparisons run.
        return mIsVisible == label.mIsVisible &&
               mIsCopyable == label.mIsCopyable &&
               mText.equals(label.mText) &&
               mStyle.equals(label.mStyle);
    }

    public boolean getIsCopyable() { return mIsCopyable; }

    public boolean getIsVisible() { return mIsVisible; }

    @NonNull
    public TextStyle getStyle() { return mStyle; }

    @NonNull
    public String getText() { return mText; }

    @Override
    public int hashCode() {
        int result = 17;

        // Booleans contribute 1 or 0; a visible, non-copyable label reaches 31 * (31 * 17 + 1) + 0
        // = 16368 before the text hash is folded in.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsCopyable ? 1 : 0);
        result = 31 * result + mText.hashCode();
        result = 31 * result + mStyle.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "HtmlLabel{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mIsCopyable=" + mIsCopyable;
        description += ",mText=" + mText;
        description += ",mStyle=" + mStyle;
        description += "}";

        return description;
    }
}
