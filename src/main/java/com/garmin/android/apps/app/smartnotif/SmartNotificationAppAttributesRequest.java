package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Representation of a request for an app and one of its attributes
 */
@Keep
public final class SmartNotificationAppAttributesRequest {

    /**
     * Constructor
     *
     * @param appID Identifier of the application
     * @param attributes List of attribute IDs being requested for the app
     */
    public SmartNotificationAppAttributesRequest(
                String appID,
                ArrayList<Integer> attributes) {
        // The list is kept by reference, not copied, so later changes by the caller show in
        // getAttributes() and toString.
        this.mAppID = appID;
        this.mAttributes = attributes;
    }

    public String getAppID() {
        return mAppID;
    }

    /**
     * Returns the stored list itself. Its final field fixes only the reference, so callers can
     * still change its contents.
     */
    public ArrayList<Integer> getAttributes() {
        return mAttributes;
    }

    @Override
    public String toString() {
        return "SmartNotificationAppAttributesRequest{" +
                "mAppID=" + mAppID + "," +
                "mAttributes=" + mAttributes +
                "}";
    }
    final String mAppID;
    final ArrayList<Integer> mAttributes;
}
