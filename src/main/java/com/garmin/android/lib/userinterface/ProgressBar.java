/*
 * Describes a progress bar: its ProgressBarType, enabled and visible flags, a float value, a main
 * color with a color gradient list, an optional background color and an image for the
 * indeterminant kind. mBackgroundColor is the only field allowed to be null, and equals and
 * hashCode guard it; every other reference is dereferenced directly. Instances are compared,
 * hashed and printed over all eight fields in declaration order.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

@Keep
public final class ProgressBar {

    /*package*/ final ProgressBarType mType;

    /*package*/ final boolean mIsEnabled;

    /*package*/ final boolean mIsVisible;

    /*package*/ final float mValue;

    /**
    * Main control color
    */
    /*package*/ final Color mControlColor;

    /**
    * Main control color gradient
    */
    /*package*/ final ArrayList<Color> mControlColorGradient;


    /**
    * Optional background color. This is only used with Type::circular
    */
    /*package*/ final Color mBackgroundColor;

    /**
    * Optional progress image which may be animated. This is only used with Type::indeterminant
    */
    /*package*/ final ImageView mIndeterminantProgressImage;

    /**
     * The arguments are stored unchecked. The value is not clamped or validated, and the caller's
     * gradient list is kept as the same object rather than a copy.
     */
    public ProgressBar(@NonNull ProgressBarType type, boolean isEnabled, boolean isVisible, float value, @NonNull Color controlColor, @NonNull ArrayList<Color> controlColorGradient, @Nullable Color backgroundColor, @NonNull ImageView indeterminantProgressImage) {
        this.mType = type;
        this.mIsEnabled = isEnabled;
        this.mIsVisible = isVisible;
        this.mValue = value;
        this.mControlColor = controlColor;
        this.mControlColorGradient = controlColorGradient;
        this.mBackgroundColor = backgroundColor;
        this.mIndeterminantProgressImage = indeterminantProgressImage;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProgressBar))
            return false;
        ProgressBar other = (ProgressBar)obj;
        // mType is an enum, so == compares it exactly, while mValue uses float ==, under which NaN
        // differs from itself. The background clause holds when both colors are null, or when this
        // one is non-null and equals the other's; if only this one is null, it is false.
        return this.mType == other.mType
            && this.mIsEnabled == other.mIsEnabled
            && this.mIsVisible == other.mIsVisible
            && this.mValue == other.mValue
            && this.mControlColor.equals(other.mControlColor)
            && this.mControlColorGradient.equals(other.mControlColorGradient)
            && (this.mBackgroundColor == null && other.mBackgroundColor == null || (this.mBackgroundColor != null && this.mBackgroundColor.equals(other.mBackgroundColor)))
            && this.mIndeterminantProgressImage.equals(other.mIndeterminantProgressImage);
    }

    /**
     * Optional background color. This is only used with Type::circular
     */
    public @Nullable Color getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Main control color
     */
    public @NonNull Color getControlColor() {
        return mControlColor;
    }

    /**
     * Main control color gradient
     */
    public @NonNull ArrayList<Color> getControlColorGradient() {
        // This returns the stored list itself, so changing it changes this bar's equals and
        // hashCode results.
        return mControlColorGradient;
    }

    /**
     * Optional progress image which may be animated. This is only used with Type::indeterminant
     */
    public @NonNull ImageView getIndeterminantProgressImage() {
        return mIndeterminantProgressImage;
    }

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public @NonNull ProgressBarType getType() {
        return mType;
    }

    public float getValue() {
        return mValue;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Enum hashCode is the identity hash, so this result can differ between runs and is only
        // fit for in-memory use.
        result = 31 * result + mType.hashCode();
        result = 31 * result + (mIsEnabled ? 1 : 0);
        result = 31 * result + (mIsVisible ? 1 : 0);
        // floatToIntBits turns the value into its bit pattern; for example, 0.5f contributes
        // 0x3F000000.
        result = 31 * result + Float.floatToIntBits(mValue);
        result = 31 * result + mControlColor.hashCode();
        result = 31 * result + mControlColorGradient.hashCode();
        // A null background contributes 0, which matches equals treating two null backgrounds as
        // equal.
        result = 31 * result + (mBackgroundColor == null ? 0 : mBackgroundColor.hashCode());
        result = 31 * result + mIndeterminantProgressImage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output lists all eight fields as
        // ProgressBar{mType=...,mIsEnabled=...,...,mIndeterminantProgressImage=...}, and a null
        // background prints as "null".
        StringBuilder builder = new StringBuilder("ProgressBar{");
        builder.append("mType=");
        builder.append(this.mType);
        builder.append(',');
        builder.append("mIsEnabled=");
        builder.append(this.mIsEnabled);
        builder.append(',');
        builder.append("mIsVisible=");
        builder.append(this.mIsVisible);
        builder.append(',');
        builder.append("mValue=");
        builder.append(this.mValue);
        builder.append(',');
        builder.append("mControlColor=");
        builder.append(this.mControlColor);
        builder.append(',');
        builder.append("mControlColorGradient=");
        builder.append(this.mControlColorGradient);
        builder.append(',');
        builder.append("mBackgroundColor=");
        builder.append(this.mBackgroundColor);
        builder.append(',');
        builder.append("mIndeterminantProgressImage=");
        builder.append(this.mIndeterminantProgressImage);
        return builder.append('}').toString();
    }
}
