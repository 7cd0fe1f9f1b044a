/*
 * Describes button text with six fields: font family, weight, underline flag, size, text colors
 * and alignment. All are fixed in the constructor and exposed through getters. equals and hashCode
 * cover every field, treating the font family as the only one that may be null.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class ButtonTextStyle {
    public ButtonTextStyle(
            String mFontFamily,
            TextWeight mWeight,
            boolean mUnderline,
            byte mSize,
            ViewColors mTextColors,
            TextAlignment mAlignment) {
        this.mFontFamily = mFontFamily;
        this.mWeight = mWeight;
        this.mUnderline = mUnderline;
        this.mSize = mSize;
        this.mTextColors = mTextColors;
        this.mAlignment = mAlignment;
    }

    final String mFontFamily;

    public String getFontFamily() {
        return mFontFamily;
    }

    final TextWeight mWeight;

    public TextWeight getWeight() {
        return mWeight;
    }

    final boolean mUnderline;

    public boolean getUnderline() {
        return mUnderline;
    }

    /**
     * A byte, so the size can only hold -128 to 127; larger values must be narrowed by the caller
     * before construction.
     */
    final byte mSize;

    public byte getSize() {
        return mSize;
    }

    final ViewColors mTextColors;

    public ViewColors getTextColors() {
        return mTextColors;
    }

    final TextAlignment mAlignment;

    public TextAlignment getAlignment() {
        return mAlignment;
    }

    @Override
    public String toString() {
        return "ButtonTextStyle{"
             +     "mFontFamily=" + mFontFamily + ","
             +     "mWeight=" + mWeight + ","
             +     "mUnderline=" + mUnderline + ","
             +     "mSize=" + mSize + ","
             +     "mTextColors=" + mTextColors + ","
             +     "mAlignment=" + mAlignment
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ButtonTextStyle)) return false;
        ButtonTextStyle that = (ButtonTextStyle) o;
        // The font family is null-tolerant: two nulls match, and a null never matches a non-null.
        // Weight and alignment match by reference with ==, and mTextColors must be non-null
        // because its equals is called directly.
        return true
             && (this.mFontFamily == null ? that.mFontFamily == null : this.mFontFamily.equals(that.mFontFamily))
             && this.mWeight == that.mWeight
             && this.mUnderline == that.mUnderline
             && this.mSize == that.mSize
             && this.mTextColors.equals(that.mTextColors)
             && this.mAlignment == that.mAlignment;
    }

    @Override
    public int hashCode() {
        int h = 17;
        h *= 31;
        // A null font family adds 0, mirroring the null handling in equals.
        h += (mFontFamily == null) ? 0 : this.mFontFamily.hashCode();
        h *= 31;
        h += this.mWeight.hashCode();
        h *= 31;
        // The underline flag adds 1 or 0.
        h += this.mUnderline ? 1 : 0;
        h *= 31;
        // The byte is sign-extended to int before it is added, so a size of 14 adds 14 and a size
        // of -1 adds -1.
        h += this.mSize;
        h *= 31;
        h += this.mTextColors.hashCode();
        h *= 31;
        h += this.mAlignment.hashCode();
        return h;
    }
}
