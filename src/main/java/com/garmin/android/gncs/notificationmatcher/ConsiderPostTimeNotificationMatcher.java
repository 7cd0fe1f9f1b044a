/*
 * Adds one condition to the inherited match: when compareTimeStamps is false, the inherited result
 * stands alone; otherwise both postTime values must also be equal.
 */
package com.garmin.android.gncs.notificationmatcher;

import com.garmin.android.gncs.GNCSNotificationInfo;

/**
 * For apps that repost the same text as a new message: equal content only matches when the post
 * time is the same too.
 */
public class ConsiderPostTimeNotificationMatcher extends NotificationMatcher {

    @Override
    protected boolean matches(GNCSNotificationInfo existing, GNCSNotificationInfo incoming, boolean compareTimeStamps) {
        return super.matches(existing, incoming, compareTimeStamps)
                && (!compareTimeStamps || existing.postTime == incoming.postTime);
    }
}
