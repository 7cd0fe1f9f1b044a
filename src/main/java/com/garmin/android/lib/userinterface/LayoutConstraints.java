/*
 * Holds six optional size limits as an immutable value: a minimum, an exact value and a maximum
 * for each of width and height. Each is a boxed Float so that null can mark a dimension as
 * unconstrained. equals and hashCode treat two nulls as a match and compare present values with
 * Float.equals, so instances can be compared for changes or used as hash keys.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         The fixed size for the corresponding constraints. `null` values indicate and unconstrained
 *         dimension for the given property - for example {minWidth: 25, maxWidth: 50, height: 40,
 *         minHeight: null} mean to floor width to 25, constrain size to 50 max, and set height to
 *         40, leaving min height unspecified
 */
@Keep
public final class LayoutConstraints {

    /**
     * A null here leaves the lower width bound open; nothing in this class relates it to mWidth or
     * mMaxWidth.
     */
    final Float mMinWidth;

    final Float mWidth;

    final Float mMaxWidth;

    final Float mMinHeight;

    final Float mHeight;

    final Float mMaxHeight;

    /**
     * Stores each argument as given, with no range or ordering checks between the min, exact and
     * max values.
     */
    public LayoutConstraints(Float minWidth, Float width, Float maxWidth, Float minHeight, Float height, Float maxHeight) {
        mMinWidth = minWidth;
        mWidth = width;
        mMaxWidth = maxWidth;
        mMinHeight = minHeight;
        mHeight = height;
        mMaxHeight = maxHeight;
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false when o is null, because instanceof is false for null.
        if (!(o instanceof LayoutConstraints)) {
            return false;
        }
        LayoutConstraints other = (LayoutConstraints) o;
        // A field matches when both sides are null, or both are non-null and Float.equals agrees.
        // Float.equals compares bit patterns, so NaN matches NaN while 0.0f and -0.0f do not.
        return (this.mMinWidth == null && other.mMinWidth == null || this.mMinWidth != null && this.mMinWidth.equals(other.mMinWidth))
            && (this.mWidth == null && other.mWidth == null || this.mWidth != null && this.mWidth.equals(other.mWidth))
            && (this.mMaxWidth == null && other.mMaxWidth == null || this.mMaxWidth != null && this.mMaxWidth.equals(other.mMaxWidth))
            && (this.mMinHeight == null && other.mMinHeight == null || this.mMinHeight != null && this.mMinHeight.equals(other.mMinHeight))
            && (this.mHeight == null && other.mHeight == null || this.mHeight != null && this.mHeight.equals(other.mHeight))
            && (this.mMaxHeight == null && other.mMaxHeight == null || this.mMaxHeight != null && this.mMaxHeight.equals(other.mMaxHeight));
    }

    public Float getHeight() {
        return mHeight;
    }

    public Float getMaxHeight() {
        return mMaxHeight;
    }

    public Float getMaxWidth() {
        return mMaxWidth;
    }

    public Float getMinHeight() {
        return mMinHeight;
    }

    public Float getMinWidth() {
        return mMinWidth;
    }

    public Float getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field in declaration order with factor 31, using 0 for
        // null. For example, all six fields null gives 17 * 31^6 = 15087562577, which wraps to
        // -2092306607 as an int.
        int result = 17;
        // A null field and a 0.0f field both add 0 here, so they share a hash while equals still
        // tells them apart.
        result = 31 * result + (mMinWidth == null ? 0 : mMinWidth.hashCode());
        result = 31 * result + (mWidth == null ? 0 : mWidth.hashCode());
        result = 31 * result + (mMaxWidth == null ? 0 : mMaxWidth.hashCode());
        result = 31 * result + (mMinHeight == null ? 0 : mMinHeight.hashCode());
        result = 31 * result + (mHeight == null ? 0 : mHeight.hashCode());
        result = 31 * result + (mMaxHeight == null ? 0 : mMaxHeight.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LayoutConstraints{"
            + "mMinWidth=" + mMinWidth
            + ",mWidth=" + mWidth
            + ",mMaxWidth=" + mMaxWidth
            + ",mMinHeight=" + mMinHeight
            + ",mHeight=" + mHeight
            + ",mMaxHeight=" + mMaxHeight
        + "}";
    }
}
