package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Value holder for one picker column; every field is final, but the values list is shared with the
 * caller, not copied.
 */
@Keep
public final class PickerColumn {


    /**
    * Indicates if the column is visible
    */
    /*package*/ final boolean mIsVisible;

    /**
    * The values for the column
    */
    /*package*/ final ArrayList<String> mValues;

    /**
    * Index of the selected value in the mValues array. If null, no value is selected
    */
    /*package*/ final Integer mIndex;

    /**
    * The background that surrounds the column
    */
    /*package*/ final View mBackground;

    /**
    * Optional custom image for a selected value
    */
    /*package*/ final View mSelectedValueBackground;

    /**
    * Indicates if the column wraps its values. Wrapping will resume the first value once the last
    * value is reached, and vice versa
    */
    /*package*/ final boolean mWrap;

    /**
    * The text style for the values
    */
    /*package*/ final ButtonTextStyle mValuesTextStyle;

    /**
    * The text style for the selected value
    */
    /*package*/ final ButtonTextStyle mSelectedValueTextStyle;

    /**
    * Optional title above the column
    */
    /*package*/ final Label mTitleLabel;

    /**
     * Only index may be null; the other reference fields are dereferenced unguarded in equals and
     * hashCode, so null there throws NullPointerException. The index is not checked against the
     * size of values.
     */
    public PickerColumn(boolean isVisible, @NonNull ArrayList<String> values, @Nullable Integer index, @NonNull View background, @NonNull View selectedValueBackground, boolean wrap, @NonNull ButtonTextStyle valuesTextStyle, @NonNull ButtonTextStyle selectedValueTextStyle, @NonNull Label titleLabel) {
        this.mIsVisible = isVisible;
        this.mValues = values;
        this.mIndex = index;
        this.mBackground = background;
        this.mSelectedValueBackground = selectedValueBackground;
        this.mWrap = wrap;
        this.mValuesTextStyle = valuesTextStyle;
        this.mSelectedValueTextStyle = selectedValueTextStyle;
        this.mTitleLabel = titleLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PickerColumn))
            return false;
        PickerColumn other = (PickerColumn)obj;
        return this.mIsVisible == other.mIsVisible
            && this.mValues.equals(other.mValues)
            && (this.mIndex == null && other.mIndex == null || (this.mIndex != null && this.mIndex.equals(other.mIndex)))
            && this.mBackground.equals(other.mBackground)
            && this.mSelectedValueBackground.equals(other.mSelectedValueBackground)
            && this.mWrap == other.mWrap
            && this.mValuesTextStyle.equals(other.mValuesTextStyle)
            && this.mSelectedValueTextStyle.equals(other.mSelectedValueTextStyle)
            && this.mTitleLabel.equals(other.mTitleLabel);
    }

    public @NonNull View getBackground() {
        return mBackground;
    }

    /**
     * Index of the selected value in the mValues array. If null, no value is selected
     */
    public @Nullable Integer getIndex() {
        return mIndex;
    }

    /**
     * Indicates if the column is visible
     */
    public boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * Optional custom image for a selected value
     */
    public @NonNull View getSelectedValueBackground() {
        return mSelectedValueBackground;
    }

    /**
     * The text style for the selected value
     */
    public @NonNull ButtonTextStyle getSelectedValueTextStyle() {
        return mSelectedValueTextStyle;
    }

    /**
     * Optional title above the column
     */
    public @NonNull Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * The values for the column
     */
    public @NonNull ArrayList<String> getValues() {
        return mValues;
    }

    /**
     * The text style for the values
     */
    public @NonNull ButtonTextStyle getValuesTextStyle() {
        return mValuesTextStyle;
    }

    /**
     * Indicates if the column wraps its values. Wrapping will resume the first value once the last
     * value is reached, and vice versa
     */
    public boolean getWrap() {
        return mWrap;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Booleans map to 1 or 0 so they fold into the 31-based hash like the other fields.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + mValues.hashCode();
        // A null index contributes 0, matching the null-equals-null rule in equals.
        result = 31 * result + (mIndex == null ? 0 : mIndex.hashCode());
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mSelectedValueBackground.hashCode();
        result = 31 * result + (mWrap ? 1 : 0);
        result = 31 * result + mValuesTextStyle.hashCode();
        result = 31 * result + mSelectedValueTextStyle.hashCode();
        result = 31 * result + mTitleLabel.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Null index prints as "null" because StringBuilder.append accepts null objects.
        StringBuilder builder = new StringBuilder("PickerColumn{");
        builder.append("mIsVisible=");
        builder.append(this.mIsVisible);
        builder.append(',');
        builder.append("mValues=");
        builder.append(this.mValues);
        builder.append(',');
        builder.append("mIndex=");
        builder.append(this.mIndex);
        builder.append(',');
        builder.append("mBackground=");
        builder.append(this.mBackground);
        builder.append(',');
        builder.append("mSelectedValueBackground=");
        builder.append(this.mSelectedValueBackground);
        builder.append(',');
        builder.append("mWrap=");
        builder.append(this.mWrap);
        builder.append(',');
        builder.append("mValuesTextStyle=");
        builder.append(this.mValuesTextStyle);
        builder.append(',');
        builder.append("mSelectedValueTextStyle=");
        builder.append(this.mSelectedValueTextStyle);
        builder.append(',');
        builder.append("mTitleLabel=");
        builder.append(this.mTitleLabel);
        return builder.append('}').toString();
    }
}
