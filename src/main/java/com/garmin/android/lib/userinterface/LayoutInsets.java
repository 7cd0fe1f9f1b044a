package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         Used to size a given layout or pad a view, it can be either inset by an edge inset or size
 *         to a shape defined in terms of proportion to view bounds
 */
@Keep
public final class LayoutInsets {

    final EdgeInsets mInsets;

    final Shape mInsetShape;

    final EdgeInsets mInsetShapeMultipliers;

    /**
     * Insets are required because equals and hashCode dereference them. The shape and its
     * multipliers are optional and may be null independently of each other.
     */
    public LayoutInsets(EdgeInsets insets, Shape insetShape, EdgeInsets insetShapeMultipliers) {
        mInsets = insets;
        mInsetShape = insetShape;
        mInsetShapeMultipliers = insetShapeMultipliers;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LayoutInsets)) {
            return false;
        }
        LayoutInsets other = (LayoutInsets) o;
        // Insets are compared directly. Shape and multipliers match when both are null or when
        // they are equal.
        return this.mInsets.equals(other.mInsets)
            && (this.mInsetShape == null && other.mInsetShape == null || this.mInsetShape != null && this.mInsetShape.equals(other.mInsetShape))
            && (this.mInsetShapeMultipliers == null && other.mInsetShapeMultipliers == null || this.mInsetShapeMultipliers != null && this.mInsetShapeMultipliers.equals(other.mInsetShapeMultipliers));
    }

    /**
     * If set, differentiate how an inner layout should be inset within an outer layout. If the inner view shape, transformed by the inset shape multipliers, does not completely cover the outer layout the insets argument should not be considered
     *
     * @return the defined insetShape or null
     */
    public Shape getInsetShape() {
        return mInsetShape;
    }

    /**
     * If provided a shape to be differentiated, How much of the respective inset sides shape should fill the view, e.g. multipliers (.8, 1, .8, 1) would make a 90 degree right angle arc ui
     *
     * @return the defined insetShapeMultipliers or null
     */
    public EdgeInsets getInsetShapeMultipliers() {
        // The multipliers reuse the EdgeInsets type, but per the description above they act as
        // per-side proportions rather than padding amounts.
        return mInsetShapeMultipliers;
    }

    /**
     * The padding applied to an outer most view
     *
     * @return the defined insets
     */
    public EdgeInsets getInsets() {
        return mInsets;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Optional members contribute 0 when null, which mirrors equals.
        result = 31 * result + mInsets.hashCode();
        result = 31 * result + (mInsetShape == null ? 0 : mInsetShape.hashCode());
        result = 31 * result + (mInsetShapeMultipliers == null ? 0 : mInsetShapeMultipliers.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LayoutInsets{"
            + "mInsets=" + mInsets
            + ",mInsetShape=" + mInsetShape
            + ",mInsetShapeMultipliers=" + mInsetShapeMultipliers
        + "}";
    }
}
