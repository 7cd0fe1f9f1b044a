package com.garmin.android.lib.userinterface.notification;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Notification Center - This class is the wrapper for the platform notification center.
 * The application interface wrapper for it provides push and cancel notification
 * as well as observer registration.
 */
@Keep
public abstract class PushNotificationCenterIntf {

    /**
     * Creates and pushes a notification to the user based upon the arguments passed in.
     *
     * @param notificationIdIn Id of the notification.
     * @param title Title text.
     * @param subTitle Subtitle text.
     * @param content Content text.
     * @param metadata Key value pairs associated with the notification for callback purposes.
     * @param relevanceScore Relevance score of the notification.
     */
    public abstract void pushNotification(String notificationIdIn, String title, String subTitle, String content, HashMap<String, String> metadata, Long relevanceScore);

    /**
     * Cancel the in-flight notification
     *
     * @param nativeId The id of the notification to cancel.
     */
    public abstract void cancelNotification(String nativeId);


    /**
     * Adds an observer that will receive callbacks regarding push notification behaviors.
     *
     * @param observer The specific observer that is to be added.
     */
    public abstract void addObserver(PushNotificationResponseObserverIntf observer);

    /**
     * Removes an observer.
     *
     * @param observer The specific observer that will be removed.
     */
    public abstract void removeObserver(PushNotificationResponseObserverIntf observer);
}
