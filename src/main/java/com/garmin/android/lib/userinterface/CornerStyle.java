/*
 * Pairs a float corner radius with the set of Corners it applies to. equals and hashCode cover
 * both fields, and set comparison goes through EnumSet equality, which depends only on which
 * constants are present.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.EnumSet;

@Keep
public final class CornerStyle {
    public CornerStyle(
            float mRadius,
            EnumSet<Corners> mAffectedCorners) {
        this.mRadius = mRadius;
        this.mAffectedCorners = mAffectedCorners;
    }

    final float mRadius;

    public float getRadius() {
        return mRadius;
    }

    /**
     * The set is stored as passed, so changes made to it later by the caller also change this
     * style.
     */
    final EnumSet<Corners> mAffectedCorners;

    public EnumSet<Corners> getAffectedCorners() {
        return mAffectedCorners;
    }

    @Override
    public String toString() {
        return "CornerStyle{"
             +     "mRadius=" + mRadius + ","
             +     "mAffectedCorners=" + mAffectedCorners
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerStyle)) return false;
        CornerStyle that = (CornerStyle) o;
        // Radius must match exactly under float ==. The sets match when both are the same
        // reference, including both being null, or when this set is non-null and equal to the
        // other.
        return true
             && this.mRadius == that.mRadius
             && (this.mAffectedCorners == that.mAffectedCorners
                 || this.mAffectedCorners != null && this.mAffectedCorners.equals(that.mAffectedCorners));
    }

    @Override
    public int hashCode() {
        int h = 17;
        h *= 31;
        h += Float.floatToIntBits(this.mRadius);
        h *= 31;
        // Calls the set's hashCode directly, so hashing needs a non-null set even though equals
        // accepts two null sets.
        h += this.mAffectedCorners.hashCode();
        return h;
    }
}
