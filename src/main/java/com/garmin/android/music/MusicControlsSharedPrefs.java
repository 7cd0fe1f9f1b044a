package com.garmin.android.music;

import app.logging.LogManager;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Stores user music player preferences.
 */
@SuppressLint("ApplySharedPref")
public class MusicControlsSharedPrefs {
    /**
     * All keys live in one private preferences file, keyed by the constants below.
     */
    private static final String FILENAME = "MusicControlSettings";
    private static final String KEY_DEFAULT_MUSIC_PLAYER = "default_music_player";
    private static final String KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO = "default_music_player_activityInfo";
    private static final String KEY_DEFAULT_MUSIC_PLAYER_APP_NAME = "default_music_player_app_name";
    private static final String KEY_LAST_MUSIC_PLAYER_PACKAGE = "last_music_player_package";

    private MusicControlsSharedPrefs() {
    }

    /**
     * Removes the three preferred-player keys together so a partial preference never remains.
     * commit() writes synchronously, so a later read already sees the removal.
     */
    private static void deleteUserPreferredPlayer(Context context) {
        get(context).edit().remove(KEY_DEFAULT_MUSIC_PLAYER)
                .remove(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO)
                .remove(KEY_DEFAULT_MUSIC_PLAYER_APP_NAME).commit();
    }

    /**
     * Uses the application context so the preferences handle does not hold on to a short-lived
     * caller such as an activity.
     */
    private static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * Gets the launch component of the user's last-used media player.
     *
     * @param context The Android context.
     * @return The last-used player's launch component, or null if the last used player is invalid.
     */
    static ComponentName getLastUsedPlayer(Context context) {
        // If the last used player is invalid, return null.
        String lastUsedPlayer = get(context).getString(KEY_LAST_MUSIC_PLAYER_PACKAGE, null);
        // A missing or empty stored package returns null without querying the package manager.
        if (!TextUtils.isEmpty(lastUsedPlayer)) {
            PackageManager pm = getPackageManager(context);
            if (pm != null && isAppInstalled(pm, lastUsedPlayer)) {
                Intent intent = pm.getLaunchIntentForPackage(lastUsedPlayer);
                // An installed package may have no launchable activity, in which case this also
                // returns null.
                return intent != null ? intent.getComponent() : null;
            }
        }
        return null;
    }

    private static PackageManager getPackageManager(Context context) {
        return context.getApplicationContext().getPackageManager();
    }

    /**
     * Gets the user's default music player preference.
     *
     * @param context The Android context.
     * @return The user's default music player preference, or null if the player is invalid.
     */
    static ComponentName getUserPreferredPlayer(Context context) {
        SharedPreferences prefs = get(context);

        String packageName = prefs.getString(KEY_DEFAULT_MUSIC_PLAYER, null);

        // Every failed check below wipes the whole stored preference, so the next call returns
        // null at once.
        if (TextUtils.isEmpty(packageName)) {
            deleteUserPreferredPlayer(context);
            return null;
        }

        // Check to see if the current preference actually is installed.
        PackageManager pm = getPackageManager(context);
        if (pm == null) {
            deleteUserPreferredPlayer(context);
            return null;
        }
        if (!isAppInstalled(pm, packageName)) {
            deleteUserPreferredPlayer(context);
            return null;
        }

        // The class name is only read once the package is known to be installed.
        String className = prefs.getString(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO, null);
        if (TextUtils.isEmpty(className)) {
            deleteUserPreferredPlayer(context);
            return null;
        }

        return new ComponentName(packageName, className);
    }

    /**
     * NameNotFoundException means the package is not installed, and is reported as false.
     */
    private static boolean isAppInstalled(PackageManager pm, String packageName) {
        boolean app_installed = false;
        try {
            app_installed = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA) != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return app_installed;
    }

    /**
     * Saves the package name of the last active music player.
     *
     * @param context     Android context to use to get a reference to preferences.
     * @param packageName the music player package name (ex: com.google.android.music).
     */
    static void setLastUsedPlayer(Context context, String packageName) {
        get(context).edit()
                .putString(KEY_LAST_MUSIC_PLAYER_PACKAGE, packageName)
                .commit();
    }

    /**
     * Saves the user's preferred music player (last user selected player).
     *
     * @param componentName Component Name to set
     */
    public static void setUserPreferredPlayer(Context context, ComponentName componentName) {
        // If the package is not installed, getApplicationInfo throws before any key is written, so
        // the earlier preference stays intact.
        try {
            PackageManager pm = getPackageManager(context);
            if (pm != null) {
                String packageName = componentName.getPackageName();
                // The display label is stored with the package and class so the name can be read
                // without another package lookup.
                PackageItemInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                get(context).edit()
                        .putString(KEY_DEFAULT_MUSIC_PLAYER, packageName)
                        .putString(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO, componentName.getClassName())
                        .putString(KEY_DEFAULT_MUSIC_PLAYER_APP_NAME, info.loadLabel(pm).toString())
                        .commit();
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.getLogger(MusicManager.LOGTAG_PREFIX + "SharedPrefs").error("saveDefaultMusicPlayer", e);
        }
    }
}
