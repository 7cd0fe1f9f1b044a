/*
 * Keeps a per-category on/off flag and a flag that hides the social category, all stored in a
 * private SharedPreferences file. initialize() copies every category's stored flag into an
 * in-memory map, and isCategoryEnabled reads that map first, falling back to preferences for keys
 * not in it. Each setter updates the map or field and then writes through with apply(), so reads
 * on this object see the change at once while the disk write finishes in the background.
 */
package com.garmin.android.apps.gecko.settings;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import com.garmin.android.apps.app.smartnotif.SmartNotificationSettingsIntf;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's smart-notification choices: which notification categories are sent to the device, and
 * whether the social category is hidden. Kept in the app's private preferences; initialize() loads
 * them and every change is written back at once.
 */
public class SmartNotificationSettings extends SmartNotificationSettingsIntf {

    /**
     * The categories a user can switch; the keys are Android's notification category names.
     */
    public enum NotificationCategory {
        /**
         * Each key is also the suffix of its preference name, so renaming a key means the value
         * stored under the old name is no longer read.
         */
        ALARM(Notification.CATEGORY_ALARM),
        EMAIL(Notification.CATEGORY_EMAIL),
        EVENT(Notification.CATEGORY_EVENT),
        MESSAGE(Notification.CATEGORY_MESSAGE),
        REMINDER(Notification.CATEGORY_REMINDER),
        SOCIAL(Notification.CATEGORY_SOCIAL),
        /**
         * OTHER has no Android constant, so its key is the literal "other".
         */
        OTHER("other");

        private final String key;

        NotificationCategory(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private static final String PREFERENCES_NAME = "smart_notification_settings";
    private static final String HIDE_SOCIAL_KEY = "hide_social_categories";
    private static final String ENABLED_PREFIX = "category_enabled_";

    private final SharedPreferences preferences;
    /**
     * Filled only by initialize() and setCategoryEnabled; before initialize() it is empty and
     * every lookup falls through to preferences.
     */
    private final Map<String, Boolean> enabled = new HashMap<>();
    private boolean hideSocialCategories;

    public SmartNotificationSettings(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Loads the stored choices; a category never switched counts as disabled.
     */
    public void initialize() {
        hideSocialCategories = preferences.getBoolean(HIDE_SOCIAL_KEY, false);
        // Clearing drops entries from any earlier load; every enum key is then added again, so
        // afterwards the map holds exactly one entry per category.
        enabled.clear();
        for (NotificationCategory category : NotificationCategory.values()) {
            enabled.put(category.getKey(), preferences.getBoolean(ENABLED_PREFIX + category.getKey(), false));
        }
    }

    @Override
    public void setHideSocialCategories(boolean hide) {
        hideSocialCategories = hide;
        // The field is set before the asynchronous apply(), so isCategoryVisible sees the new
        // value immediately.
        preferences.edit().putBoolean(HIDE_SOCIAL_KEY, hide).apply();
    }

    /**
     * Every known category is visible except social while social categories are hidden; unknown
     * keys are not.
     */
    public boolean isCategoryVisible(String key) {
        // Example: with hiding on, "social" gives false and "email" gives true; "sms" gives false
        // either way, because isKnown finds no category with that key.
        if (hideSocialCategories && NotificationCategory.SOCIAL.getKey().equals(key)) {
            return false;
        }
        return isKnown(key);
    }

    public boolean isCategoryEnabled(String key) {
        Boolean value = enabled.get(key);
        // A key missing from the map, such as an unknown key or any key before initialize(), is
        // read from preferences with false as the default.
        return value != null ? value : preferences.getBoolean(ENABLED_PREFIX + key, false);
    }

    public void setCategoryEnabled(NotificationCategory category, boolean isEnabled) {
        enabled.put(category.getKey(), isEnabled);
        preferences.edit().putBoolean(ENABLED_PREFIX + category.getKey(), isEnabled).apply();
    }

    /**
     * Scans all seven categories in order; a null key returns false because equals is called on
     * each non-null category key.
     */
    private static boolean isKnown(String key) {
        for (NotificationCategory category : NotificationCategory.values()) {
            if (category.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }
}
