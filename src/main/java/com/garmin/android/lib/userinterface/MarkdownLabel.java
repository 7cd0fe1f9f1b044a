/*
 * Holds a markdown text with its style and its visible and copyable flags, as an immutable value.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Defines a markdown text displayed to the user
 */
@Keep
public final class MarkdownLabel {
    final boolean mIsVisible;
    final boolean mIsCopyable;
    /**
     * Holds the markdown source exactly as passed in; this class neither parses nor renders it.
     */
    final String mText;
    final TextStyle mStyle;

    public MarkdownLabel(final boolean isVisible, final boolean isCopyable, final String text, final TextStyle style) {
        mIsVisible = isVisible;
        mIsCopyable = isCopyable;
        mText = text;
        mStyle = style;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof MarkdownLabel)) {
            return false;
        }

        final MarkdownLabel that = (MarkdownLabel)other;

        // The flags are compared first, so mismatched flags return false before the text is read.
        // When the flags match, a null text or style in this object throws NullPointerException.
        return mIsVisible == that.mIsVisible &&
               mIsCopyable == that.mIsCopyable &&
               mText.equals(that.mText) &&
               mStyle.equals(that.mStyle);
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

        // The flags enter the hash first. With identical text and style, two labels that differ
        // only in isVisible have hashes 31*31*31 = 29791 apart, before int wrapping.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsCopyable ? 1 : 0);
        result = 31 * result + mText.hashCode();
        result = 31 * result + mStyle.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "MarkdownLabel{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mIsCopyable=" + mIsCopyable;
        description += ",mText=" + mText;
        description += ",mStyle=" + mStyle;
        description += "}";

        return description;
    }
}
