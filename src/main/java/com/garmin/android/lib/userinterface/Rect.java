/*
 * Stores a rectangle as immutable floats for origin and size and compares it field by field.
 * equals uses == on the floats while hashCode uses Float.floatToIntBits. As a result, a Rect
 * holding NaN never equals itself, and 0.0f and -0.0f compare equal yet hash differently.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Rectangle given by its origin and size.
 */
@Keep
public final class Rect {
    final float mX;
    final float mY;
    final float mWidth;
    final float mHeight;

    public Rect(final float x, final float y, final float width, final float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Rect)) {
            return false;
        }

        final Rect that = (Rect)other;

        // The comparison is exact, so 10.0f and 10.000001f give different rectangles.
        return mX == that.mX &&
               mY == that.mY &&
               mWidth == that.mWidth &&
               mHeight == that.mHeight;
    }

    public float getHeight() { return mHeight; }

    public float getWidth() { return mWidth; }

    public float getX() { return mX; }

    public float getY() { return mY; }

    @Override
    public int hashCode() {
        int result = 17;

        // floatToIntBits uses each float's raw bit pattern; for example, an x of 1.0f contributes
        // 0x3F800000 at this step.
        result = 31 * result + Float.floatToIntBits(mX);
        result = 31 * result + Float.floatToIntBits(mY);
        result = 31 * result + Float.floatToIntBits(mWidth);
        result = 31 * result + Float.floatToIntBits(mHeight);

        return result;
    }

    @Override
    public String toString() {
        String description = "Rect{";
        description += "mX=" + mX;
        description += ",mY=" + mY;
        description += ",mWidth=" + mWidth;
        description += ",mHeight=" + mHeight;
        description += "}";

        return description;
    }
}
