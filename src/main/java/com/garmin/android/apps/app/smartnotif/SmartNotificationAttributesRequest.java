package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A request containing the parameters for a requested notification
 */
@Keep
public final class SmartNotificationAttributesRequest {

    /**
     * Constructor
     *
     * @param notificationUID UID of the notification
     * @param params Requested attributes of the notification
     */
    public SmartNotificationAttributesRequest(
            int notificationUID,
            ArrayList<SmartNotificationAttributesParam> params) {
        // The params list is kept by reference, not copied, so the caller's later changes show
        // through getParams().
        this.mNotificationUID = notificationUID;
        this.mParams = params;
    }

    public int getNotificationUID() {
        return mNotificationUID;
    }

    public ArrayList<SmartNotificationAttributesParam> getParams() {
        return mParams;
    }

    @Override
    public String toString() {
        // mParams prints through ArrayList.toString, which calls each
        // SmartNotificationAttributesParam.toString.
        return "SmartNotificationAttributesRequest{" +
                "mNotificationUID=" + mNotificationUID + "," +
                "mParams=" + mParams +
                "}";
    }
    final int mNotificationUID;
    final ArrayList<SmartNotificationAttributesParam> mParams;
}
