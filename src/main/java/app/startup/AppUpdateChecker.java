/*
 * On construction, compares the version stored in InstallPreferences with the package's version
 * code and records whether the app counts as newly installed or updated. When it does, the newer
 * code is saved, and isUpdated reports the result.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

public class AppUpdateChecker {

    private static final String TAG = "h";

    private final Context context;



    private boolean updated = false;

    public AppUpdateChecker(Context aContext) {
        context = aContext;

        int previousVersion = InstallPreferences.getCurrentVersion(context);
        AppLogger.debug(TAG, "Previous app version: " + previousVersion);
        try {
            PackageInfo pinfo = CompatUtils.getPackageInfoCompat(context.getPackageManager(), context.getPackageName());
            int versionNumber = (int) pinfo.getLongVersionCode();

            AppLogger.debug(TAG, "Current app version: " + versionNumber);
            // A stored -1 means nothing was recorded. For example, stored 10 with installed 12
            // saves 12 and flags an update, while stored 12 with installed 12 leaves the flag
            // false.
            if (previousVersion < 0 || previousVersion < versionNumber) {
                InstallPreferences.setCurrentVersion(context, versionNumber);
                updated = true;
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "Couldn't retrieve current version");
            // A failed version lookup counts as an update, but nothing is saved.
            updated = true;
        }
    }

    public boolean isUpdated() {
        return updated;
    }
}
