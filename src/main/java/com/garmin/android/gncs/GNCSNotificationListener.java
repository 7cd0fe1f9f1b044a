/*
 * Callbacks for a notification that is posted, updated or removed, each given its
 * GNCSNotificationInfo.
 */
package com.garmin.android.gncs;

public interface GNCSNotificationListener {

    void onNotificationPosted(GNCSNotificationInfo notificationInfo);

    void onNotificationUpdated(GNCSNotificationInfo notificationInfo);

    void onNotificationRemoved(GNCSNotificationInfo notificationInfo);

}
