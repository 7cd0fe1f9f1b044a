package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;

/**
 * Stores the data required for a map marker.
 */
@Keep
public final class MapMarker {
    
    /*package*/ final double mLatitudeDegrees;

    /*package*/ final double mLongitudeDegrees;

    /*package*/ final Label mNameLabel;

    /*package*/ final String mLocationImageResource;

    /**
     * Coordinates are stored in degrees exactly as given, with no range check.
     * locationImageResource is a resource name string and may be null.
     */
    public MapMarker(double latitudeDegrees,
                     double longitudeDegrees,
                     Label nameLabel,
                     String locationImageResource) {
        this.mLatitudeDegrees = latitudeDegrees;
        this.mLongitudeDegrees = longitudeDegrees;
        this.mNameLabel = nameLabel;
        this.mLocationImageResource = locationImageResource;
    }

    /**
     * Latitude of this marker.
     */
    public double getLatitudeDegrees() {
        return mLatitudeDegrees;
    }

    /**
     * The image to be used to represent the location.
     */
    public String getLocationImageResource() {
        return mLocationImageResource;
    }

    /**
     * Longitude of this marker.
     */
    public double getLongitudeDegrees() {
        return mLongitudeDegrees;
    }

    /**
     * The name of the location.
     */
    public Label getNameLabel() {
        return mNameLabel;
    }

    /**
     * The output includes the raw double coordinates, which is useful when checking marker
     * placement.
     */
    @Override
    public String toString() {
        return "MapMarker{" +
                "mLatitudeDegrees=" + mLatitudeDegrees + "," +
                "mLongitudeDegrees=" + mLongitudeDegrees + "," +
                "mNameLabel=" + mNameLabel + "," +
                "mLocationImageResource=" + mLocationImageResource +
        "}";
    }

}
