package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 
 *         Linear gradient definition
 */
@Keep
public final class LinearGradient {

    final UnitPoint mStart;

    final UnitPoint mEnd;

    final ArrayList<Color> mColors;

    /**
     * The colors list is stored by reference, not copied. Changes to it, including through
     * getColors, alter this gradient and its equals and hashCode.
     */
    public LinearGradient(UnitPoint start, UnitPoint end, ArrayList<Color> colors) {
        mStart = start;
        mEnd = end;
        mColors = colors;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LinearGradient)) {
            return false;
        }
        LinearGradient other = (LinearGradient) o;
        // All three fields must be non-null. ArrayList.equals compares colors in order, so the
        // same colors in another order make a different gradient.
        return this.mStart.equals(other.mStart)
            && this.mEnd.equals(other.mEnd)
            && this.mColors.equals(other.mColors);
    }

    /**
     * A list of colors (one or more) that define the gradient
     *
     * @return the defined colors
     */
    public ArrayList<Color> getColors() {
        return mColors;
    }

    /**
     * The end point of the linear gradient
     *
     * @return the defined end
     */
    public UnitPoint getEnd() {
        return mEnd;
    }

    /**
     * The start point of the linear gradient
     *
     * @return the defined start
     */
    public UnitPoint getStart() {
        return mStart;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mStart.hashCode();
        result = 31 * result + mEnd.hashCode();
        result = 31 * result + mColors.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LinearGradient{"
            + "mStart=" + mStart
            + ",mEnd=" + mEnd
            + ",mColors=" + mColors
        + "}";
    }
}
