package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * An abstract representation of an app and one of its attributes
 */
@Keep
public final class SmartNotificationAppAttribute {

    /**
     * Constructor
     *
     * @param id Unique attribute ID
     * @param attribute String containing the attribute
     */
    public SmartNotificationAppAttribute(
            int id,
            String attribute) {
        // The attribute string is stored as given and may be null, which toString prints as
        // "null".
        this.mId = id;
        this.mAttribute = attribute;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        return "SmartNotificationAppAttribute{" +
                "mId=" + mId + "," +
                "mAttribute=" + mAttribute +
                "}";
    }
    /**
     * The fields are final, so the ID and string reference never change after construction.
     */
    final int mId;
    final String mAttribute;
}
