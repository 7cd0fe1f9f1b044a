/*
 * Describes a drop shadow as an immutable value: a color, x and y offsets and a blur radius,
 * compared field by field. The color is required because equals and hashCode call it directly. The
 * three floats are compared with == and hashed through their bit patterns.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Drop shadow drawn under a view; offsets and blur radius are in dp.
 */
@Keep
public final class Shadow {
    /**
     * This field must not be null: equals and hashCode would throw NullPointerException on it.
     */
    final Color mShadowColor;
    final float mOffsetX;
    final float mOffsetY;
    final float mBlurRadius;

    public Shadow(final Color shadowColor, final float offsetX, final float offsetY, final float blurRadius) {
        mShadowColor = shadowColor;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mBlurRadius = blurRadius;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Shadow)) {
            return false;
        }

        final Shadow that = (Shadow)other;

        // The float comparison is exact, so a NaN offset or blur radius makes a Shadow unequal
        // even to itself.
        return mShadowColor.equals(that.mShadowColor) &&
               mOffsetX == that.mOffsetX &&
               mOffsetY == that.mOffsetY &&
               mBlurRadius == that.mBlurRadius;
    }

    public float getBlurRadius() { return mBlurRadius; }

    public float getOffsetX() { return mOffsetX; }

    public float getOffsetY() { return mOffsetY; }

    @NonNull
    public Color getShadowColor() { return mShadowColor; }

    @Override
    public int hashCode() {
        // Folds in the color's hash first, then each float's bit pattern, using the 31 multiplier
        // and starting from 17; the int arithmetic may wrap, which is harmless for a hash.
        int result = 17;

        result = 31 * result + mShadowColor.hashCode();
        result = 31 * result + Float.floatToIntBits(mOffsetX);
        result = 31 * result + Float.floatToIntBits(mOffsetY);
        result = 31 * result + Float.floatToIntBits(mBlurRadius);

        return result;
    }

    @Override
    public String toString() {
        String description = "Shadow{";
        description += "mShadowColor=" + mShadowColor;
        description += ",mOffsetX=" + mOffsetX;
        description += ",mOffsetY=" + mOffsetY;
        description += ",mBlurRadius=" + mBlurRadius;
        description += "}";

        return description;
    }
}
