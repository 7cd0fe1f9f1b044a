/*
 * Carries the value, range, optional step, label, end icons and nested Slider of one table-row
 * slider as a value object. The constructor stores each argument unchanged, and the getters hand
 * the fields back. equals, hashCode and toString all walk the same eight fields in the same order,
 * so a new field has to be added to each of them. Every field is final, so an instance never
 * changes after construction, and a new slider state needs a new object. The three floats are
 * compared by value and hashed through their bit patterns, while the five object fields may each
 * be null.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Slider of a table row, with its range, step and the icons at both ends.
 */
@Keep
public final class TableRowSlider {
    final float mValue;
    final float mMinValue;
    final float mMaxValue;
    /**
     * Boxed Float, so null is a state of its own, separate from any step size, including 0.
     */
    final Float mStepValue;
    final Label mValueLabel;
    final String mMinIcon;
    final String mMaxIcon;
    final Slider mSeekbarSlider;

    public TableRowSlider(final float value, final float minValue, final float maxValue, final Float stepValue, final Label valueLabel, final String minIcon, final String maxIcon, final Slider seekbarSlider) {
        mValue = value;
        mMinValue = minValue;
        mMaxValue = maxValue;
        mStepValue = stepValue;
        mValueLabel = valueLabel;
        mMinIcon = minIcon;
        mMaxIcon = maxIcon;
        mSeekbarSlider = seekbarSlider;
    }

    @Override
    public boolean equals(final Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof TableRowSlider)) {
            return false;
        }

        final TableRowSlider that = (TableRowSlider)other;

        // Each object field matches when both sides are null, or when this side is non-null and
        // equal to the other's; e.g. a null step here and 0.5 in the other gives false.
        return mValue == that.mValue &&
               mMinValue == that.mMinValue &&
               mMaxValue == that.mMaxValue &&
               (mStepValue == null && that.mStepValue == null || mStepValue != null && mStepValue.equals(that.mStepValue)) &&
               (mValueLabel == null && that.mValueLabel == null || mValueLabel != null && mValueLabel.equals(that.mValueLabel)) &&
               (mMinIcon == null && that.mMinIcon == null || mMinIcon != null && mMinIcon.equals(that.mMinIcon)) &&
               (mMaxIcon == null && that.mMaxIcon == null || mMaxIcon != null && mMaxIcon.equals(that.mMaxIcon)) &&
               (mSeekbarSlider == null && that.mSeekbarSlider == null || mSeekbarSlider != null && mSeekbarSlider.equals(that.mSeekbarSlider));
    }

    @Nullable
    public String getMaxIcon() { return mMaxIcon; }

    public float getMaxValue() { return mMaxValue; }

    @Nullable
    public String getMinIcon() { return mMinIcon; }

    public float getMinValue() { return mMinValue; }

    @Nullable
    public Slider getSeekbarSlider() { return mSeekbarSlider; }

    @Nullable
    public Float getStepValue() { return mStepValue; }

    public float getValue() { return mValue; }

    @Nullable
    public Label getValueLabel() { return mValueLabel; }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result plus its hash, in the same order as
        // equals. Null object fields add 0, floats add their bit pattern, and int overflow simply
        // wraps around.
        int result = 17;

        result = 31 * result + Float.floatToIntBits(mValue);
        result = 31 * result + Float.floatToIntBits(mMinValue);
        result = 31 * result + Float.floatToIntBits(mMaxValue);
        result = 31 * result + (mStepValue == null ? 0 : mStepValue.hashCode());
        result = 31 * result + (mValueLabel == null ? 0 : mValueLabel.hashCode());
        result = 31 * result + (mMinIcon == null ? 0 : mMinIcon.hashCode());
        result = 31 * result + (mMaxIcon == null ? 0 : mMaxIcon.hashCode());
        result = 31 * result + (mSeekbarSlider == null ? 0 : mSeekbarSlider.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Builds the text by repeated concatenation; null fields print as "null" and floats in
        // Float.toString form, e.g. mValue=0.5.
        String description = "TableRowSlider{";
        description += "mValue=" + mValue;
        description += ",mMinValue=" + mMinValue;
        description += ",mMaxValue=" + mMaxValue;
        description += ",mStepValue=" + mStepValue;
        description += ",mValueLabel=" + mValueLabel;
        description += ",mMinIcon=" + mMinIcon;
        description += ",mMaxIcon=" + mMaxIcon;
        description += ",mSeekbarSlider=" + mSeekbarSlider;
        description += "}";

        return description;
    }
}
