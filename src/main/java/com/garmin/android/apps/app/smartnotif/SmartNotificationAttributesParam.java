package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * A requested notification attribute: its ID and maximum length
 */
@Keep
public final class SmartNotificationAttributesParam {

    /**
     * Constructor
     *
     * @param attributeID The requested attribute ID
     * @param maxLength Maximum length of the attribute to return
     */
    public SmartNotificationAttributesParam(
            int attributeID,
            int maxLength) {
        // maxLength is not checked here, so zero or negative values are accepted and stored
        // unchanged.
        this.mAttributeID = attributeID;
        this.mMaxLength = maxLength;
    }

    public int getAttributeID() {
        return mAttributeID;
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    @Override
    public String toString() {
        return "SmartNotificationAttributesParam{" +
                "mAttributeID=" + mAttributeID + "," +
                "mMaxLength=" + mMaxLength +
                "}";
    }
    /**
     * The fields are final, so the parameter is fixed once built.
     */
    final int mAttributeID;
    final int mMaxLength;
}
