/*
 * Checks whether the app's own process is in the foreground. It asks ActivityManager for the
 * running processes and looks for one named after the package with foreground importance.
 */
package app.startup;

import android.app.ActivityManager;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class AppForegroundUtil {
    public static boolean isAppInForeground(@NonNull ComponentActivity activity) {
        // A finishing or destroyed activity counts as background without querying the system.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return false;
        }
        Context applicationContext = activity.getApplicationContext();
        ActivityManager am = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // A null process list is treated as not foreground.
        if (appProcessInfos == null) return false;
        final String packageName = applicationContext.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
