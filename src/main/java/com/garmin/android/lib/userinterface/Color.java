/*
 * Holds four float channels (red, green, blue and alpha), stored exactly as passed with no range
 * check. equals compares each channel with ==, and hashCode folds each channel's raw float bits
 * into a 17/31 accumulator in red, green, blue, alpha order.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class Color {
    public Color(
            float mRed,
            float mGreen,
            float mBlue,
            float mAlpha) {
        this.mRed = mRed;
        this.mGreen = mGreen;
        this.mBlue = mBlue;
        this.mAlpha = mAlpha;
    }

    final float mRed;

    public float getRed() {
        return mRed;
    }

    final float mGreen;

    public float getGreen() {
        return mGreen;
    }

    final float mBlue;

    public float getBlue() {
        return mBlue;
    }

    final float mAlpha;

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public String toString() {
        return "Color{"
             +     "mRed=" + mRed + ","
             +     "mGreen=" + mGreen + ","
             +     "mBlue=" + mBlue + ","
             +     "mAlpha=" + mAlpha
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) return false;
        Color that = (Color) o;
        // Each channel is compared with float ==, so the four values must match exactly, and a
        // rounding difference makes two colors unequal.
        return true
             && this.mRed == that.mRed
             && this.mGreen == that.mGreen
             && this.mBlue == that.mBlue
             && this.mAlpha == that.mAlpha;
    }

    @Override
    public int hashCode() {
        // floatToIntBits turns each float into its bit pattern. For Color(0,0,0,0) every term is
        // 0, giving 17*31 = 527, then 16337, then 506447, and finally 15699857.
        int h = 17;
        h *= 31;
        h += Float.floatToIntBits(this.mRed);
        h *= 31;
        h += Float.floatToIntBits(this.mGreen);
        h *= 31;
        h += Float.floatToIntBits(this.mBlue);
        h *= 31;
        h += Float.floatToIntBits(this.mAlpha);
        return h;
    }
}
