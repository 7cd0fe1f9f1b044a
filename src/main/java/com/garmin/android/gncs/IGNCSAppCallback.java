package com.garmin.android.gncs;

/**
 * Callbacks into the host app about notification access requests.
 */
public interface IGNCSAppCallback {

    void userBlocksNotificationAccessRequests();

    //should return true to allow this library to ask for notification access
    boolean allowLibraryAskForNotificationAccess();
}
