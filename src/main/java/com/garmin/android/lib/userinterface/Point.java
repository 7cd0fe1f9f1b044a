/*
 * Immutable 2D point made of two float coordinates, with value equality, hashing and text form.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class Point {

    /*package*/ final float mX;

    /*package*/ final float mY;

    public Point(float x, float y) {
        this.mX = x;
        this.mY = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point))
            return false;
        Point other = (Point)obj;
        // The coordinates are compared with float ==, under which NaN never equals itself and 0.0f
        // equals -0.0f.
        return this.mX == other.mX
            && this.mY == other.mY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // floatToIntBits turns each coordinate into its IEEE bit pattern so it can be folded into
        // the int hash; for example, 1.0f contributes 0x3F800000.
        result = 31 * result + Float.floatToIntBits(mX);
        result = 31 * result + Float.floatToIntBits(mY);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Point{");
        builder.append("mX=");
        builder.append(this.mX);
        builder.append(',');
        builder.append("mY=");
        builder.append(this.mY);
        return builder.append('}').toString();
    }
}
