/*
 * Immutable value for one geocoding hit: an integer id, two address strings, a latitude/longitude
 * pair and an icon resource string. All are fixed in the constructor and read back through
 * getters.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public final class GeocoderResult {
    final int mId;
    final String mStreet;
    final String mCityStateZip;
    /**
     * Coordinates are stored exactly as passed, with no range check. Values outside -90..90 or
     * -180..180, or NaN, are kept unchanged.
     */
    final double mLatitudeDegrees;
    final double mLongitudeDegrees;
    final String mMyLocationIconResource;

    public GeocoderResult(int id, String street, String cityStateZip, double latitudeDegrees, double longitudeDegrees, String myLocationIconResource) {
        this.mId = id;
        this.mStreet = street;
        this.mCityStateZip = cityStateZip;
        this.mLatitudeDegrees = latitudeDegrees;
        this.mLongitudeDegrees = longitudeDegrees;
        this.mMyLocationIconResource = myLocationIconResource;
    }

    public String getCityStateZip() {
        return mCityStateZip;
    }

    public int getId() {
        return mId;
    }

    public double getLatitudeDegrees() {
        return mLatitudeDegrees;
    }

    public double getLongitudeDegrees() {
        return mLongitudeDegrees;
    }

    public String getMyLocationIconResource() {
        return mMyLocationIconResource;
    }

    public String getStreet() {
        return mStreet;
    }

    @Override
    public String toString() {
        // The doubles print with Java's default formatting: 47.6 stays 47.6, while 0.00001 appears
        // as 1.0E-5.
        return "GeocoderResult{" +
                "mId=" + mId +
                ",mStreet=" + mStreet +
                ",mCityStateZip=" + mCityStateZip +
                ",mLatitudeDegrees=" + mLatitudeDegrees +
                ",mLongitudeDegrees=" + mLongitudeDegrees +
                ",mMyLocationIconResource=" + mMyLocationIconResource +
            "}";
    }
}
