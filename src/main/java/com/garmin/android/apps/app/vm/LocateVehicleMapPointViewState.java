/*
 * Immutable value for one map point: id, latitude, longitude, title and a location image resource
 * string, all set once in the constructor. equals, hashCode and toString all use these same five
 * fields, so matching points compare and hash alike, including inside the lists held by
 * LocateVehicleViewState.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Data side of a single map point
 */
@Keep
public final class LocateVehicleMapPointViewState {
    final String mId;
    final double mLat;
    final double mLon;
    final String mTitle;
    final String mLocationImageResource;

    public LocateVehicleMapPointViewState(
            String id, double lat, double lon, String title, String locationImageResource) {
        mId = id;
        mLat = lat;
        mLon = lon;
        mTitle = title;
        mLocationImageResource = locationImageResource;
    }

    /**
     * A null argument fails the instanceof test and returns false. Coordinates must match exactly
     * under ==. The three strings must be non-null, since equals is called on each of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocateVehicleMapPointViewState)) {
            return false;
        }
        LocateVehicleMapPointViewState other = (LocateVehicleMapPointViewState) obj;
        return mId.equals(other.mId)
                && mLat == other.mLat
                && mLon == other.mLon
                && mTitle.equals(other.mTitle)
                && mLocationImageResource.equals(other.mLocationImageResource);
    }

    public String getId() {
        return mId;
    }

    public double getLat() {
        return mLat;
    }

    public String getLocationImageResource() {
        return mLocationImageResource;
    }

    public double getLon() {
        return mLon;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order as hash*31+next, and int overflow wraps. If every field
        // hash were zero, the result would be 17*31^5 = 486695567.
        int hash = 17;
        hash = hash * 31 + mId.hashCode();
        hash = hash * 31 + ((Double) mLat).hashCode();
        hash = hash * 31 + ((Double) mLon).hashCode();
        hash = hash * 31 + mTitle.hashCode();
        hash = hash * 31 + mLocationImageResource.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "LocateVehicleMapPointViewState{"
                + "mId=" + mId + ","
                + "mLat=" + mLat + ","
                + "mLon=" + mLon + ","
                + "mTitle=" + mTitle + ","
                + "mLocationImageResource=" + mLocationImageResource
                + "}";
    }
}
