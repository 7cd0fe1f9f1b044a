/*
 * Keeps install state in the private settings SharedPreferences: install_verified defaults to
 * false, and current_version defaults to -1 when nothing was stored. Writes use apply, so reads
 * see the new value at once while the disk write happens in the background.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class InstallPreferences {

    public static boolean isInstallVerified(Context aContext) {
        SharedPreferences prefs = aContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getBoolean("install_verified", false);
    }

    public static int getCurrentVersion(Context aContext) {
        SharedPreferences prefs = aContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // AppUpdateChecker treats -1 as no recorded version.
        return prefs.getInt("current_version", -1);
    }

    public static void setInstallVerified(Context aContext, boolean aBool) {
        SharedPreferences prefs = aContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("install_verified", aBool);
        edit.apply();
    }


    public static void setCurrentVersion(Context aContext, int aVersion) {
        SharedPreferences prefs = aContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("current_version", aVersion);
        edit.apply();
    }
}
