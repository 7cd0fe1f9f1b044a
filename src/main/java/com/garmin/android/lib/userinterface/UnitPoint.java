/*
 * Stores an x and y float pair as an immutable value, with getters, equality, hashing and a text
 * form.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Point in unit coordinates of a view, (0, 0) at the top left and (1, 1) at the bottom right.
 */
@Keep
public final class UnitPoint {
    final float mX;
    final float mY;

    public UnitPoint(final float x, final float y) {
        mX = x;
        mY = y;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof UnitPoint)) {
            return false;
        }

        final UnitPoint that = (UnitPoint)other;

        return mX == that.mX &&
               mY == that.mY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    @Override
    public int hashCode() {
        int result = 17;

        // Starting from 17, each coordinate adds its float bit pattern; e.g. (0, 0) gives 31*17 =
        // 527, then 31*527 = 16337.
        result = 31 * result + Float.floatToIntBits(mX);
        result = 31 * result + Float.floatToIntBits(mY);

        return result;
    }

    @Override
    public String toString() {
        String description = "UnitPoint{";
        // Prints as UnitPoint{mX=0.5,mY=1.0} for the point (0.5, 1).
        description += "mX=" + mX;
        description += ",mY=" + mY;
        description += "}";

        return description;
    }
}
