package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Representation of a response containing an app ID and its attributes
 */
@Keep
public final class SmartNotificationAppAttributesResponse {

    /**
     * Constructor
     *
     * @param appID Identifier of the application
     * @param attributes List of attributes for the app
     */
    public SmartNotificationAppAttributesResponse(
                String appID,
                ArrayList<SmartNotificationAppAttribute> attributes) {
        // The attribute list is kept by reference, not copied, so later changes by the caller show
        // through this response.
        this.mAppID = appID;
        this.mAttributes = attributes;
    }

    public String getAppID() {
        return mAppID;
    }

    /**
     * Returns the stored mutable list. Changes made by the caller affect this response.
     */
    public ArrayList<SmartNotificationAppAttribute> getAttributes() {
        return mAttributes;
    }

    @Override
    public String toString() {
        return "SmartNotificationAppAttributesResponse{" +
                "mAppID=" + mAppID + "," +
                "mAttributes=" + mAttributes +
                "}";
    }
    final String mAppID;
    final ArrayList<SmartNotificationAppAttribute> mAttributes;
}
