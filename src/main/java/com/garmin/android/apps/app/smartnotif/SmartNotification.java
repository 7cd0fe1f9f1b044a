package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * Represents a notification
 */
@Keep
public final class SmartNotification {

    /**
     * Constructor
     *
     * @param eventID The ID of the notification event
     * @param eventFlags Flags that provide additional information about the notification
     * @param categoryID Category of the notification
     * @param categoryCount Count of notifications in the category
     * @param notificationUID UID of the notification
     */
    public SmartNotification(
            int eventID,
            int eventFlags,
            int categoryID,
            int categoryCount,
            int notificationUID) {
        // Fields are final and set only here, so an instance cannot change after construction.
        this.mEventID = eventID;
        this.mEventFlags = eventFlags;
        this.mCategoryID = categoryID;
        this.mCategoryCount = categoryCount;
        this.mNotificationUID = notificationUID;
    }

    public int getCategoryCount() {
        return mCategoryCount;
    }

    public int getCategoryID() {
        return mCategoryID;
    }

    public int getEventFlags() {
        return mEventFlags;
    }

    public int getEventID() {
        return mEventID;
    }

    public int getNotificationUID() {
        return mNotificationUID;
    }

    @Override
    public String toString() {
        // Values are printed as plain decimal ints, so flags and IDs appear undecoded.
        return "SmartNotification{" +
                "mEventID=" + mEventID + "," +
                "mEventFlags=" + mEventFlags + "," +
                "mCategoryID=" + mCategoryID + "," +
                "mCategoryCount=" + mCategoryCount + "," +
                "mNotificationUID=" + mNotificationUID +
                "}";
    }
    /**
     * The fields are package-private, so code in this package can read them without the getters.
     */
    final int mEventID;
    final int mEventFlags;
    final int mCategoryID;
    final int mCategoryCount;
    final int mNotificationUID;
}
