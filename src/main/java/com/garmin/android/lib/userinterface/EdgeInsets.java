/*
 * Holds four float insets named leading, top, trailing and bottom, stored exactly as passed.
 * equals compares them with ==, and hashCode folds each value's raw float bits in that same order
 * into a 17/31 accumulator.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class EdgeInsets {
    /**
     * Parameters follow leading, top, trailing, bottom order, which is not the same as the left,
     * top, right, bottom order some APIs use, so arguments must be passed in this order.
     */
    public EdgeInsets(
            float mLeading,
            float mTop,
            float mTrailing,
            float mBottom) {
        this.mLeading = mLeading;
        this.mTop = mTop;
        this.mTrailing = mTrailing;
        this.mBottom = mBottom;
    }

    final float mLeading;

    public float getLeading() {
        return mLeading;
    }

    final float mTop;

    public float getTop() {
        return mTop;
    }

    final float mTrailing;

    public float getTrailing() {
        return mTrailing;
    }

    final float mBottom;

    public float getBottom() {
        return mBottom;
    }

    @Override
    public String toString() {
        return "EdgeInsets{"
             +     "mLeading=" + mLeading + ","
             +     "mTop=" + mTop + ","
             +     "mTrailing=" + mTrailing + ","
             +     "mBottom=" + mBottom
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EdgeInsets)) return false;
        EdgeInsets that = (EdgeInsets) o;
        // All four sides must match exactly under float ==.
        return true
             && this.mLeading == that.mLeading
             && this.mTop == that.mTop
             && this.mTrailing == that.mTrailing
             && this.mBottom == that.mBottom;
    }

    @Override
    public int hashCode() {
        // Each side is converted with floatToIntBits before being added. Because the sides are
        // folded in order, swapping the leading and trailing values generally changes the hash.
        int h = 17;
        h *= 31;
        h += Float.floatToIntBits(this.mLeading);
        h *= 31;
        h += Float.floatToIntBits(this.mTop);
        h *= 31;
        h += Float.floatToIntBits(this.mTrailing);
        h *= 31;
        h += Float.floatToIntBits(this.mBottom);
        return h;
    }
}
