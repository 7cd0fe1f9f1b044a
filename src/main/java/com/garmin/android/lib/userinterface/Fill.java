/*
 * Immutable value holding up to three optional paint sources (a solid color, a linear gradient and
 * an alternate border color), with field-by-field equality, hashing and a debug string. Any of the
 * three may be null, and equals and hashCode both treat null as a value of its own, so two
 * all-null fills compare equal and share a hash.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class Fill {
    final Color mColorFill;
    final LinearGradient mLinearGradientFill;
    final Color mAlternateBorderColor;

    public Fill(final Color colorFill, final LinearGradient linearGradientFill, final Color alternateBorderColor) {
        mColorFill = colorFill;
        mLinearGradientFill = linearGradientFill;
        mAlternateBorderColor = alternateBorderColor;
    }

    @Override
    public boolean equals(final Object other) {
        // Also returns false for null, since instanceof is false for it; the class is final, so
        // instanceof cannot admit a subclass and break symmetry.
        if (!(other instanceof Fill)) {
            return false;
        }

        final Fill fill = (Fill)other;

        return (mColorFill == null && fill.mColorFill == null || mColorFill != null && mColorFill.equals(fill.mColorFill)) &&
               (mLinearGradientFill == null && fill.mLinearGradientFill == null || mLinearGradientFill != null && mLinearGradientFill.equals(fill.mLinearGradientFill)) &&
               (mAlternateBorderColor == null && fill.mAlternateBorderColor == null || mAlternateBorderColor != null && mAlternateBorderColor.equals(fill.mAlternateBorderColor));
    }

    @Nullable
    public Color getAlternateBorderColor() { return mAlternateBorderColor; }

    @Nullable
    public Color getColorFill() { return mColorFill; }

    @Nullable
    public LinearGradient getLinearGradientFill() { return mLinearGradientFill; }

    @Override
    public int hashCode() {
        // Standard 17/31 fold over the same fields equals compares; with all three fields null
        // each step adds 0, giving 17 * 31 * 31 * 31 = 506447.
        int result = 17;

        result = 31 * result + (mColorFill == null ? 0 : mColorFill.hashCode());
        result = 31 * result + (mLinearGradientFill == null ? 0 : mLinearGradientFill.hashCode());
        result = 31 * result + (mAlternateBorderColor == null ? 0 : mAlternateBorderColor.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "Fill{";
        description += "mColorFill=" + mColorFill;
        description += ",mLinearGradientFill=" + mLinearGradientFill;
        description += ",mAlternateBorderColor=" + mAlternateBorderColor;
        description += "}";

        return description;
    }
}
