/*
 * Immutable pair of an int position and an int length, with value equality, hashing and text form.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class Range {

    /*package*/ final int mPosition;

    /*package*/ final int mLength;

    /**
     * Nothing ties length to position here, so negative values are accepted as given.
     */
    public Range(int position, int length) {
        this.mPosition = position;
        this.mLength = length;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Range))
            return false;
        Range other = (Range)obj;
        return this.mPosition == other.mPosition
            && this.mLength == other.mLength;
    }

    public int getLength() {
        return mLength;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // For Range(2, 5): 31*17+2 = 529, then 31*529+5 = 16404; overflow on large values just
        // wraps around.
        result = 31 * result + mPosition;
        result = 31 * result + mLength;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Range{");
        builder.append("mPosition=");
        builder.append(this.mPosition);
        builder.append(',');
        builder.append("mLength=");
        builder.append(this.mLength);
        return builder.append('}').toString();
    }
}
