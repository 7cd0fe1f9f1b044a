package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         A numeric knob control with a title and a scaled value
 */
@Keep
public final class Knob {

    final Label mTitle;

    final int mValue;

    final int mValueScale;

    /**
     * The title may be null. Value and scale are stored unchanged, with no range check.
     */
    public Knob(Label title, int value, int valueScale) {
        mTitle = title;
        mValue = value;
        mValueScale = valueScale;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Knob)) {
            return false;
        }
        Knob other = (Knob) o;
        // A null title equals only another null title. Value and scale must match exactly.
        return (this.mTitle == null && other.mTitle == null || this.mTitle != null && this.mTitle.equals(other.mTitle))
            && this.mValue == other.mValue
            && this.mValueScale == other.mValueScale;
    }

    /**
     * The title of the knob
     *
     * @return the defined title or null
     */
    public Label getTitle() {
        return mTitle;
    }

    /**
     * The current value of the knob
     *
     * @return the defined value
     */
    public int getValue() {
        return mValue;
    }

    /**
     * The scale by which this value is shown to the user.
     *
     * @return the defined valueScale
     */
    public int getValueScale() {
        return mValueScale;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
        // Ints are added directly, and wrap-around on large values only changes the hash, not
        // correctness.
        result = 31 * result + mValue;
        result = 31 * result + mValueScale;
        return result;
    }

    @Override
    public String toString() {
        return "Knob{"
            + "mTitle=" + mTitle
            + ",mValue=" + mValue
            + ",mValueScale=" + mValueScale
        + "}";
    }
}
