package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * An abstract representation of a notification and its attribute
 */
@Keep
public final class SmartNotificationAttribute {

    /**
     * Constructor
     *
     * @param id Unique attribute ID
     * @param attribute String containing the attribute
     */
    public SmartNotificationAttribute(
            int id,
            String attribute) {
        // The attribute string is stored as given and may be null, which toString prints as
        // "null".
        this.mID = id;
        this.mAttribute = attribute;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public int getID() {
        return mID;
    }

    @Override
    public String toString() {
        return "SmartNotificationAttribute{" +
                "mID=" + mID + "," +
                "mAttribute=" + mAttribute +
                "}";
    }
    /**
     * The fields are final, so the ID and string reference never change after construction.
     */
    final int mID;
    final String mAttribute;
}
