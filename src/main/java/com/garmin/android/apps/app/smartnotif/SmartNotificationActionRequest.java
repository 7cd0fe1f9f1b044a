/*
 * Immutable value pairing a notification UID with the ID of the action requested for it. It holds
 * no logic beyond getters and a debug string.
 */
package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * A request containing the action for a notification
 */
@Keep
public final class SmartNotificationActionRequest {

    /**
     * Constructor
     */
    public SmartNotificationActionRequest(
            int notificationUID,
            int actionID) {
        this.mNotificationUID = notificationUID;
        this.mActionID = actionID;
    }

    public int getActionID() {
        return mActionID;
    }

    public int getNotificationUID() {
        return mNotificationUID;
    }

    @Override
    public String toString() {
        return "SmartNotificationActionRequest{" +
                "mNotificationUID=" + mNotificationUID + "," +
                "mActionID=" + mActionID +
                "}";
    }
    /**
     * Both fields are final and set only in the constructor, so an instance never changes.
     */
    final int mNotificationUID;
    final int mActionID;
}
