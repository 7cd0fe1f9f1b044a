package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Representation of a response for a notification and a list of attributes
 */
@Keep
public final class SmartNotificationAttributesResponse {

    /**
     * Constructor
     *
     * @param notificationUID Unique ID for notification
     * @param attributes List of attributes for the specified notification UID
     */
    public SmartNotificationAttributesResponse(
            int notificationUID,
            ArrayList<SmartNotificationAttribute> attributes) {
        // The attributes list is kept by reference, not copied, so the caller's later changes show
        // through getAttributes().
        this.mNotificationUID = notificationUID;
        this.mAttributes = attributes;
    }
    public ArrayList<SmartNotificationAttribute> getAttributes() {
        return mAttributes;
    }

    public int getNotificationUID() {
        return mNotificationUID;
    }

    @Override
    public String toString() {
        // mAttributes prints through ArrayList.toString, which calls each
        // SmartNotificationAttribute.toString.
        return "SmartNotificationAttributesResponse{" +
                "mNotificationUID=" + mNotificationUID + "," +
                "mAttributes=" + mAttributes +
                "}";
    }
    final int mNotificationUID;
    final ArrayList<SmartNotificationAttribute> mAttributes;
}
