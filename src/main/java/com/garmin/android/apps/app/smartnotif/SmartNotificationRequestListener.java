package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * An interface for notification listener
 */
@Keep
public abstract class SmartNotificationRequestListener {

    /**
     * The client has requested notification attributes; attributes should be provided back with
     * notifyNotificationDataSource()
     *
     * @param request A SmartNotificationAttributesRequest object
     */
    public abstract void onNotificationAttributesRequestReceived(SmartNotificationAttributesRequest request);

    /**
     * The client has requested app attributes; attributes should be provided back with
     * notifyAppDataSource()
     *
     * @param request A SmartNotificationAppAttributesRequest object
     */
    public abstract void onAppAttributesRequestReceived(SmartNotificationAppAttributesRequest request);

    /**
     * The client has requested an action; if the action is supported, a corresponding action should
     * occur on the host system.
     *
     * @param request A SmartNotificationActionRequest object
     */
    public abstract void onNotificationActionRequestReceived(SmartNotificationActionRequest request);
}
