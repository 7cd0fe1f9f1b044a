/*
 * Relaunches the app at SplashActivity in a fresh task, forwarding any stored restart part number
 * and MAC address as intent extras, and then ends the current process.
 */
package app.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.gecko.main.SplashActivity;
import com.garmin.android.lib.base.Settings;

public class RestartHelper {

    private final Context context;

    public RestartHelper(Context context) {
        this.context = context;
    }

    public void restartApp() {
        Context appContext = context.getApplicationContext();

        Intent intent = new Intent(appContext, SplashActivity.class);
        // NEW_TASK is required when starting from the application context. CLEAR_TASK removes the
        // task's existing activities so the splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Pass the stored restart details on to the relaunched app.
        String restartPartNumber = Settings.getSettingsValue("RESTART_PART_NUMBER", "");
        String restartMacAddress = Settings.getSettingsValue("RESTART_MAC_ADDRESS", "");
        // Empty stored values, which is the default, are left out of the intent.
        if (!restartPartNumber.isEmpty()) {
            intent.putExtra("RESTART_PART_NUMBER", restartPartNumber);
        }
        if (!restartMacAddress.isEmpty()) {
            intent.putExtra("RESTART_MAC_ADDRESS", restartMacAddress);
        }
        appContext.startActivity(intent);

        if (appContext instanceof Activity) {
            ((Activity) appContext).finish();
        }

        // Ends the whole process right after the launch is requested, so code placed after a call
        // to restartApp never runs.
        Runtime.getRuntime().exit(0);
    }
}
