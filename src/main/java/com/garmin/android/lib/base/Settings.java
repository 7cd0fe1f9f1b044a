package com.garmin.android.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

/**
 * A class to make setting/retrieving application settings easier. Based off the preference manager api, this class allows
 * operations on the application settings to be performed throughout the entire application.
 */
@Keep
public class Settings {

    private static final String SETTINGS_PREFS = "settings";

    /**
     * Returns the value for the given key or default if it is not set.
     *
     * @param key          String identifier for the setting
     * @param defaultValue Default value if there is no entry in the application settings
     * @return The value for the string key
     */
    public static String getSettingsValue(final String key, final String defaultValue) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        // Mode 0 is MODE_PRIVATE; every accessor uses the same "settings" file and mode so they
        // share one store.
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Sets the application setting. The string will be stored using the key value.
     *
     * @param key   String identifier for the setting
     * @param value String value of the setting
     */
    public static void setSettingsValue(final String key, final String value) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread, so calling this on the main
        // thread blocks it.
        editor.commit();
    }

    /**
     * Returns the value for the given key or default if it is not set.
     *
     * @param key          String identifier for the setting
     * @param defaultValue Default value if there is no entry in the application settings
     * @return The value for the int key
     */
    public static int getSettingsValue(final String key, final int defaultValue) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Returns the value for the given key or default if it is not set.
     *
     * @param key          String identifier for the setting
     * @param defaultValue Default value if there is no entry in the application settings
     * @return The value for the long key
     */
    public static long getSettingsValue(final String key, final long defaultValue) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getLong(key , defaultValue);
    }

    /**
     * Sets the application setting. The int will be stored using the key value.
     *
     * @param key   String identifier for the setting
     * @param value Integer value of the setting
     */
    public static void setSettingsValue(final String key, final int value) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns the value for the given key or default if it is not set.
     *
     * @param key          String identifier for the setting
     * @param defaultValue Default value if there is no entry in the application settings
     * @return The value for the double key
     */
    public static double getSettingsValue(final String key, final double defaultValue) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        // Doubles are kept as floats, so a stored 0.1 comes back as about 0.10000000149. Reading a
        // key written with another type throws ClassCastException.
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getFloat(key , (float)defaultValue);
    }

    /**
     * Returns the value for the given key or default if it is not set.
     *
     * @param key          String identifier for the setting
     * @param defaultValue Default value if there is no entry in the application settings
     * @return The value for the boolean key
     */
    public static boolean getSettingsValue(final String key, final boolean defaultValue) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Sets the application setting. The long will be stored using the key value.
     *
     * @param key   String identifier for the setting
     * @param value Long value of the setting
     */
    public static void setSettingsValue(final String key, final long value) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Sets the application setting. The double will be stored using the key value.
     *
     * @param key   String identifier for the setting
     * @param value Double value of the setting
     */
    public static void setSettingsValue(final String key, final double value) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        // Narrowing to float loses precision and turns values beyond the float range into
        // infinity.
        editor.putFloat(key, (float)value);
        editor.commit();
    }

    /**
     * Sets the application setting. The boolean will be stored using the key value.
     *
     * @param key   String identifier for the setting
     * @param value Boolean value of the setting
     */
    public static void setSettingsValue(final String key, final boolean value) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getSettingExists(final String key) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * Accessor for the internal Settings SharedPreferences.
     *
     * @return A SharedPreferences object for this app
     */
    public static SharedPreferences getSettingsSharedPreferences() {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns the set of values for the given key or an empty set if it is not set.
     *
     * @param key String identifier for the setting
     * @return The set of values for the key
     */
    public static Set<String> getSettingsValues(final String key) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        // The returned set is the stored instance; changing it in place does not save the change
        // and can corrupt the cached value, so copy it first.
        Set<String> settingValues = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).getStringSet(key, null);
        // Both an absent key and an empty stored set come back as a new empty set, so callers
        // cannot tell them apart.
        if (settingValues == null || settingValues.isEmpty()) {
            return new HashSet<String>();
        }
        return settingValues;
    }

    /**
     * Removes a key-value from the pref file
     *
     * @param key String identifier for the setting
     */
    public static void removeSettingsValue(final String key) {
        // Grab the application context to get the settings from
        Context context = ApplicationContext.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Saves a set of values if not null or would do nothing
     *
     * @param key       String identifier for the setting
     * @param valueList set of values associated with this key
     */
    public static void setSettingsValues(final String key, final Set<String> valueList) {
        // A null set is ignored rather than removing the key; use removeSettingsValue to clear it.
        if (null != valueList) {
            // Grab the application context to get the settings from
            Context context = ApplicationContext.getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE).edit();
            editor.putStringSet(key, valueList);
            editor.commit();
        }
    }
}
