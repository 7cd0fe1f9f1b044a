/*
 * Holds a width and height as immutable floats, compared with == and hashed through their bit
 * patterns.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Width and height of an area.
 */
@Keep
public final class Size {
    final float mWidth;
    final float mHeight;

    public Size(final float width, final float height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Size)) {
            return false;
        }

        final Size that = (Size)other;

        // The comparison is exact and ordered: Size(2f, 3f) equals Size(2f, 3f) but not Size(3f,
        // 2f), and a NaN field never equals itself.
        return mWidth == that.mWidth &&
               mHeight == that.mHeight;
    }

    public float getHeight() { return mHeight; }

    public float getWidth() { return mWidth; }

    @Override
    public int hashCode() {
        int result = 17;

        // int arithmetic wraps here. For Size(1f, 0f) the hash is (17*31 + 1065353216)*31 + 0,
        // which overflows to -1333772335; the wrap is harmless for a hash.
        result = 31 * result + Float.floatToIntBits(mWidth);
        result = 31 * result + Float.floatToIntBits(mHeight);

        return result;
    }

    @Override
    public String toString() {
        String description = "Size{";
        description += "mWidth=" + mWidth;
        description += ",mHeight=" + mHeight;
        description += "}";

        return description;
    }
}
