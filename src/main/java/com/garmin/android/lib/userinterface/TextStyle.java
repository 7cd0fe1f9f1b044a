/*
 * Holds one text appearance as an immutable value: an optional font family, a required weight,
 * color and alignment, an underline flag and a size stored as a byte. The getters return the
 * fields unchanged, and equals, hashCode and toString cover all six fields in declaration order.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Styling of a text: font family (null for the default family), weight, underline, size in sp, color and alignment.
 */
@Keep
public final class TextStyle {
    final String mFontFamily;
    final TextWeight mWeight;
    final boolean mUnderline;
    /**
     * A Java byte is signed, so sizes are limited to -128..127; a larger number must be narrowed
     * before it reaches the constructor.
     */
    final byte mSize;
    final Color mTextColor;
    final TextAlignment mAlignment;

    public TextStyle(final String fontFamily, final TextWeight weight, final boolean underline, final byte size, final Color textColor, final TextAlignment alignment) {
        mFontFamily = fontFamily;
        mWeight = weight;
        mUnderline = underline;
        mSize = size;
        mTextColor = textColor;
        mAlignment = alignment;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }

        final TextStyle that = (TextStyle)other;

        // Only the font family is null-guarded. mWeight, mTextColor and mAlignment are
        // dereferenced directly, so a null in this instance throws NullPointerException in equals
        // or hashCode.
        return (mFontFamily == null && that.mFontFamily == null || mFontFamily != null && mFontFamily.equals(that.mFontFamily)) &&
               mWeight.equals(that.mWeight) &&
               mUnderline == that.mUnderline &&
               mSize == that.mSize &&
               mTextColor.equals(that.mTextColor) &&
               mAlignment.equals(that.mAlignment);
    }

    @NonNull
    public TextAlignment getAlignment() { return mAlignment; }

    @Nullable
    public String getFontFamily() { return mFontFamily; }

    public byte getSize() { return mSize; }

    @NonNull
    public Color getTextColor() { return mTextColor; }

    public boolean getUnderline() { return mUnderline; }

    @NonNull
    public TextWeight getWeight() { return mWeight; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + (mFontFamily == null ? 0 : mFontFamily.hashCode());
        result = 31 * result + mWeight.hashCode();
        result = 31 * result + (mUnderline ? 1 : 0);
        // The byte widens to int with its sign, so a size of 14 adds 14 and a size of -2 subtracts
        // 2.
        result = 31 * result + mSize;
        result = 31 * result + mTextColor.hashCode();
        result = 31 * result + mAlignment.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "TextStyle{";
        description += "mFontFamily=" + mFontFamily;
        description += ",mWeight=" + mWeight;
        description += ",mUnderline=" + mUnderline;
        description += ",mSize=" + mSize;
        description += ",mTextColor=" + mTextColor;
        description += ",mAlignment=" + mAlignment;
        description += "}";

        return description;
    }
}
