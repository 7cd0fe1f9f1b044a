/*
 * Decides whether an incoming notification duplicates a cached one by handing the check to a
 * matcher chosen for the package. Subclasses are registered as classes in a shared concurrent map.
 * Each lookup builds a fresh instance through the class's no-argument constructor, so a subclass
 * keeps no state between calls. A package with no registered class, or whose class can't be
 * instantiated, uses the single default instance, whose matches compares the fields one by one.
 */
package com.garmin.android.gncs.notificationmatcher;

import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.notification.AppLogger;

/**
 * Tells whether a newly posted notification carries the same content as a cached one. Packages
 * may register their own matcher; the others use this one.
 */
public class NotificationMatcher {

    /**
     * Keyed by package name and app version joined by a colon, such as "pkg:0". The concurrent map
     * lets registration and lookup run on different threads.
     */
    private static final Map<String, Class<? extends NotificationMatcher>> matchers = new ConcurrentHashMap<>();
    private static final NotificationMatcher defaultMatcher = new NotificationMatcher();

    public static void registerNotificationMatcher(String packageName, int appVersion, Class<? extends NotificationMatcher> clazz) {
        matchers.put(packageName + ":" + appVersion, clazz);
    }

    public static boolean isNotificationMatch(GNCSNotificationInfo existing, GNCSNotificationInfo incoming, boolean compareTimeStamps) {
        // The matcher is picked by the existing notification's package, not by the incoming one's.
        return getMatcher(existing.packageName).matches(existing, incoming, compareTimeStamps);
    }

    private static NotificationMatcher getMatcher(String packageName) {
        Class<? extends NotificationMatcher> clazz = matchers.get(packageName + ":0");
        if (clazz != null) {
            try {
                Constructor<? extends NotificationMatcher> ctor = clazz.getDeclaredConstructor();
                // Lets a private or package-private no-argument constructor be called as well.
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (Exception e) {
                // A failed reflective instantiation is logged, and the default matcher is used for
                // this call instead of throwing.
                AppLogger.logException(e);
            }
        }
        return defaultMatcher;
    }

    /**
     * Same package, type, title, subtitle, message and phone number; with compareTimeStamps also
     * the same "when" time.
     */
    protected boolean matches(GNCSNotificationInfo existing, GNCSNotificationInfo incoming, boolean compareTimeStamps) {
        // TextUtils.equals counts two nulls as equal, so a notification with no subtitle matches
        // another that also has none.
        return TextUtils.equals(existing.packageName, incoming.packageName)
                && existing.type == incoming.type
                && TextUtils.equals(existing.title, incoming.title)
                && TextUtils.equals(existing.subTitle, incoming.subTitle)
                && TextUtils.equals(existing.message, incoming.message)
                && TextUtils.equals(existing.phoneNumber, incoming.phoneNumber)
                && (!compareTimeStamps || existing.when == incoming.when);
    }
}
