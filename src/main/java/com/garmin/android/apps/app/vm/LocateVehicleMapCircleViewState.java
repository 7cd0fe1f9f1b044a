/*
 * Immutable description of one circle on the locate-vehicle map: an id, a centre, a radius, a line
 * width and two colours. Equality and hashing cover all seven values.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;

@Keep
public final class LocateVehicleMapCircleViewState {
    final double mCenterLat;
    final double mCenterLon;
    final Color mFillColor;
    final String mId;
    final float mLineWidth;
    final double mRadius;
    final Color mStrokeColor;

    /**
     * Numbers are stored as given, with no range checks. The id and both colours must be non-null,
     * because equals and hashCode call methods on them.
     */
    public LocateVehicleMapCircleViewState(String mId, double mCenterLat, double mCenterLon, double mRadius, float mLineWidth, Color mStrokeColor, Color mFillColor) {
        this.mId = mId;
        this.mCenterLat = mCenterLat;
        this.mCenterLon = mCenterLon;
        this.mRadius = mRadius;
        this.mLineWidth = mLineWidth;
        this.mStrokeColor = mStrokeColor;
        this.mFillColor = mFillColor;
    }

    public double getCenterLat() {
        return this.mCenterLat;
    }

    public double getCenterLon() {
        return this.mCenterLon;
    }

    public Color getFillColor() {
        return this.mFillColor;
    }

    public String getId() {
        return this.mId;
    }

    public float getLineWidth() {
        return this.mLineWidth;
    }

    public double getRadius() {
        return this.mRadius;
    }

    public Color getStrokeColor() {
        return this.mStrokeColor;
    }

    public String toString() {
        return "LocateVehicleMapCircleViewState{mId=" + this.mId + ",mCenterLat=" + this.mCenterLat + ",mCenterLon=" + this.mCenterLon + ",mRadius=" + this.mRadius + ",mLineWidth=" + this.mLineWidth + ",mStrokeColor=" + this.mStrokeColor + ",mFillColor=" + this.mFillColor + "}";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof LocateVehicleMapCircleViewState)) {
            return false;
        }
        LocateVehicleMapCircleViewState other = (LocateVehicleMapCircleViewState) obj;
        // Coordinates, radius and width are compared with ==, so 0.0 equals -0.0, and a NaN value
        // makes a state unequal even to itself.
        if (this.mId.equals(other.mId) && this.mCenterLat == other.mCenterLat && this.mCenterLon == other.mCenterLon && this.mRadius == other.mRadius && this.mLineWidth == other.mLineWidth && this.mStrokeColor.equals(other.mStrokeColor) && this.mFillColor.equals(other.mFillColor)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each double is folded into an int by XORing the high and low halves of its bit pattern,
        // as Double.hashCode does, and the float adds its raw bits. For example, a radius of 1.0
        // has the bits 0x3FF0000000000000 and contributes 0x3FF00000 = 1072693248.
        return ((((((((((((527 + this.mId.hashCode()) * 31) + ((int) (Double.doubleToLongBits(this.mCenterLat) ^ (Double.doubleToLongBits(this.mCenterLat) >>> 32)))) * 31) + ((int) (Double.doubleToLongBits(this.mCenterLon) ^ (Double.doubleToLongBits(this.mCenterLon) >>> 32)))) * 31) + ((int) (Double.doubleToLongBits(this.mRadius) ^ (Double.doubleToLongBits(this.mRadius) >>> 32)))) * 31) + Float.floatToIntBits(this.mLineWidth)) * 31) + this.mStrokeColor.hashCode()) * 31) + this.mFillColor.hashCode();
    }
}
