/*
 * Captures a slider's state as an immutable value. It holds enabled and visible flags, the current
 * value with an optional integer maximum, knob image resources, track colors and an orientation.
 * equals and hashCode cover every field. The nullable fields (the maximum, both knob resources and
 * the left track color) are compared null-safely, while the gradient list and the orientation are
 * required and used directly.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Slider with a knob over a track.
 * Without a max value the value is a fraction between 0 and 1.
 */
@Keep
public final class Slider {
    final boolean mIsEnabled;
    final boolean mIsVisible;
    /**
     * The value is stored as given: nothing here clamps it to 0..1 or to mMaxValue, so any range
     * check is the constructor caller's job.
     */
    final float mValue;
    /**
     * This is a boxed Integer so that null can stand for "no maximum". equals uses Integer.equals,
     * so two separately boxed 100s still match.
     */
    final Integer mMaxValue;
    final String mKnobResource;
    final String mHighlightedKnobResouce;
    final Color mLeftTrackColor;
    /**
     * The gradient list is required, since equals and hashCode call it directly; an empty list is
     * allowed and equals only another empty list. It is stored without copying, and color order
     * matters to both equals and hashCode.
     */
    final ArrayList<Color> mTrackGradientColorSet;
    /**
     * The orientation is required like the gradient list: a null value throws NullPointerException
     * in equals and hashCode.
     */
    final ViewOrientation mOrientation;

    public Slider(final boolean isEnabled, final boolean isVisible, final float value, final Integer maxValue, final String knobResource, final String highlightedKnobResouce, final Color leftTrackColor, final ArrayList<Color> trackGradientColorSet, final ViewOrientation orientation) {
        mIsEnabled = isEnabled;
        mIsVisible = isVisible;
        mValue = value;
        mMaxValue = maxValue;
        mKnobResource = knobResource;
        mHighlightedKnobResouce = highlightedKnobResouce;
        mLeftTrackColor = leftTrackColor;
        mTrackGradientColorSet = trackGradientColorSet;
        mOrientation = orientation;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Slider)) {
            return false;
        }

        final Slider that = (Slider)other;

        // The flags and the float value use ==, so a NaN value makes the slider unequal to itself.
        // Each nullable term is true only when both sides are null or the field's own equals
        // accepts the other value.
        return mIsEnabled == that.mIsEnabled &&
               mIsVisible == that.mIsVisible &&
               mValue == that.mValue &&
               (mMaxValue == null && that.mMaxValue == null || mMaxValue != null && mMaxValue.equals(that.mMaxValue)) &&
               (mKnobResource == null && that.mKnobResource == null || mKnobResource != null && mKnobResource.equals(that.mKnobResource)) &&
               (mHighlightedKnobResouce == null && that.mHighlightedKnobResouce == null || mHighlightedKnobResouce != null && mHighlightedKnobResouce.equals(that.mHighlightedKnobResouce)) &&
               (mLeftTrackColor == null && that.mLeftTrackColor == null || mLeftTrackColor != null && mLeftTrackColor.equals(that.mLeftTrackColor)) &&
               mTrackGradientColorSet.equals(that.mTrackGradientColorSet) &&
               mOrientation.equals(that.mOrientation);
    }

    @Nullable
    public String getHighlightedKnobResouce() { return mHighlightedKnobResouce; }

    public boolean getIsEnabled() { return mIsEnabled; }

    public boolean getIsVisible() { return mIsVisible; }

    @Nullable
    public String getKnobResource() { return mKnobResource; }

    @Nullable
    public Color getLeftTrackColor() { return mLeftTrackColor; }

    @Nullable
    public Integer getMaxValue() { return mMaxValue; }

    @NonNull
    public ViewOrientation getOrientation() { return mOrientation; }

    @NonNull
    public ArrayList<Color> getTrackGradientColorSet() { return mTrackGradientColorSet; }

    public float getValue() { return mValue; }

    @Override
    public int hashCode() {
        int result = 17;

        // Booleans add 1 or 0 and null fields add 0. For example, an enabled but invisible slider
        // goes 17 → 17*31+1 = 528 → 528*31+0 = 16368 before the value's bits are folded in.
        result = 31 * result + (mIsEnabled ? 1 : 0);
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + Float.floatToIntBits(mValue);
        result = 31 * result + (mMaxValue == null ? 0 : mMaxValue.hashCode());
        result = 31 * result + (mKnobResource == null ? 0 : mKnobResource.hashCode());
        result = 31 * result + (mHighlightedKnobResouce == null ? 0 : mHighlightedKnobResouce.hashCode());
        result = 31 * result + (mLeftTrackColor == null ? 0 : mLeftTrackColor.hashCode());
        result = 31 * result + mTrackGradientColorSet.hashCode();
        result = 31 * result + mOrientation.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating fields in declaration order; null fields appear as
        // "null", and colors and the orientation use their own toString.
        String description = "Slider{";
        description += "mIsEnabled=" + mIsEnabled;
        description += ",mIsVisible=" + mIsVisible;
        description += ",mValue=" + mValue;
        description += ",mMaxValue=" + mMaxValue;
        description += ",mKnobResource=" + mKnobResource;
        description += ",mHighlightedKnobResouce=" + mHighlightedKnobResouce;
        description += ",mLeftTrackColor=" + mLeftTrackColor;
        description += ",mTrackGradientColorSet=" + mTrackGradientColorSet;
        description += ",mOrientation=" + mOrientation;
        description += "}";

        return description;
    }
}
