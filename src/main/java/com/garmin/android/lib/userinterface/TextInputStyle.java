/*
 * Bundles the look of a text input into one value: a required TextStyle, optional caret, hint,
 * background and border colors, a border width and an optional corner style. The constructor
 * stores the arguments as given. equals, hashCode and toString walk the seven fields in the same
 * order, so a new field must be added to all three. Only mTextStyling is compared and hashed
 * without a null guard.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Styling of a text input field: text styling, caret, hint and background colors, border and corners.
 */
@Keep
public final class TextInputStyle {
    final TextStyle mTextStyling;
    final Color mCaretColor;
    final Color mHintTextColor;
    final Color mBackgroundColor;
    final Color mBorderColor;
    /**
     * A plain float, so it cannot be absent; a width of 0 is an ordinary value and takes part in
     * equals and hashCode like any other.
     */
    final float mBorderWidth;
    final CornerStyle mCornerRadius;

    public TextInputStyle(final TextStyle textStyling, final Color caretColor, final Color hintTextColor, final Color backgroundColor, final Color borderColor, final float borderWidth, final CornerStyle cornerRadius) {
        mTextStyling = textStyling;
        mCaretColor = caretColor;
        mHintTextColor = hintTextColor;
        mBackgroundColor = backgroundColor;
        mBorderColor = borderColor;
        mBorderWidth = borderWidth;
        mCornerRadius = cornerRadius;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof TextInputStyle)) {
            return false;
        }

        final TextInputStyle that = (TextInputStyle)other;

        // mTextStyling.equals runs first and unguarded, so an instance whose text styling is null
        // throws NullPointerException on equals or hashCode. The colors and the corner style match
        // when both are null or both are equal.
        return mTextStyling.equals(that.mTextStyling) &&
               (mCaretColor == null && that.mCaretColor == null || mCaretColor != null && mCaretColor.equals(that.mCaretColor)) &&
               (mHintTextColor == null && that.mHintTextColor == null || mHintTextColor != null && mHintTextColor.equals(that.mHintTextColor)) &&
               (mBackgroundColor == null && that.mBackgroundColor == null || mBackgroundColor != null && mBackgroundColor.equals(that.mBackgroundColor)) &&
               (mBorderColor == null && that.mBorderColor == null || mBorderColor != null && mBorderColor.equals(that.mBorderColor)) &&
               mBorderWidth == that.mBorderWidth &&
               (mCornerRadius == null && that.mCornerRadius == null || mCornerRadius != null && mCornerRadius.equals(that.mCornerRadius));
    }

    @Nullable
    public Color getBackgroundColor() { return mBackgroundColor; }

    @Nullable
    public Color getBorderColor() { return mBorderColor; }

    public float getBorderWidth() { return mBorderWidth; }

    @Nullable
    public Color getCaretColor() { return mCaretColor; }

    @Nullable
    public CornerStyle getCornerRadius() { return mCornerRadius; }

    @Nullable
    public Color getHintTextColor() { return mHintTextColor; }

    @NonNull
    public TextStyle getTextStyling() { return mTextStyling; }

    @Override
    public int hashCode() {
        int result = 17;

        // Combines the fields as 31 * result + hash, starting from 17. Null colors and a null
        // corner style add 0, and the border width adds its float bit pattern, e.g.
        // floatToIntBits(1.0f) = 1065353216.
        result = 31 * result + mTextStyling.hashCode();
        result = 31 * result + (mCaretColor == null ? 0 : mCaretColor.hashCode());
        result = 31 * result + (mHintTextColor == null ? 0 : mHintTextColor.hashCode());
        result = 31 * result + (mBackgroundColor == null ? 0 : mBackgroundColor.hashCode());
        result = 31 * result + (mBorderColor == null ? 0 : mBorderColor.hashCode());
        result = 31 * result + Float.floatToIntBits(mBorderWidth);
        result = 31 * result + (mCornerRadius == null ? 0 : mCornerRadius.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as "null" in the text.
        String description = "TextInputStyle{";
        description += "mTextStyling=" + mTextStyling;
        description += ",mCaretColor=" + mCaretColor;
        description += ",mHintTextColor=" + mHintTextColor;
        description += ",mBackgroundColor=" + mBackgroundColor;
        description += ",mBorderColor=" + mBorderColor;
        description += ",mBorderWidth=" + mBorderWidth;
        description += ",mCornerRadius=" + mCornerRadius;
        description += "}";

        return description;
    }
}
