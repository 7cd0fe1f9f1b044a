/*
 * Holds the destination data for the navigation dialog: a position as two float degree values, a
 * name, an address and the resource name of the my-location icon. All five fields are final and
 * set once by the constructor, and the getters return them unchanged. toString joins them in
 * declaration order.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Information shown in the navigation dialog about a destination.
 */
@Keep
public final class NavigationDialogInfo {

    /** Latitude, in degrees, of the destination. */
    final float mPoiLatDegrees;

    /** Longitude, in degrees, of the destination. */
    final float mPoiLonDegrees;

    /** Destination name. */
    final String mPoiName;

    /** Destination address. */
    final String mPoiAddress;

    /** Icon resource for the "My Location" marker. */
    final String mMyLocationIconResource;

    /**
     * Each argument is stored as given, with no range or null check, so a latitude outside -90..90
     * or a null name reaches the getters unchanged.
     */
    public NavigationDialogInfo(
            float poiLatDegrees,
            float poiLonDegrees,
            String poiName,
            String poiAddress,
            String myLocationIconResource) {
        this.mPoiLatDegrees = poiLatDegrees;
        this.mPoiLonDegrees = poiLonDegrees;
        this.mPoiName = poiName;
        this.mPoiAddress = poiAddress;
        this.mMyLocationIconResource = myLocationIconResource;
    }

    public String getMyLocationIconResource() {
        return mMyLocationIconResource;
    }

    public String getPoiAddress() {
        return mPoiAddress;
    }

    public float getPoiLatDegrees() {
        return mPoiLatDegrees;
    }

    public float getPoiLonDegrees() {
        return mPoiLonDegrees;
    }

    public String getPoiName() {
        return mPoiName;
    }

    @Override
    public String toString() {
        return "NavigationDialogInfo{" +
                "mPoiLatDegrees=" + mPoiLatDegrees +
                "," + "mPoiLonDegrees=" + mPoiLonDegrees +
                "," + "mPoiName=" + mPoiName +
                "," + "mPoiAddress=" + mPoiAddress +
                "," + "mMyLocationIconResource=" + mMyLocationIconResource +
                "}";
    }
}
