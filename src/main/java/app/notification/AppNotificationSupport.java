package app.notification;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class AppNotificationSupport {
    /**
     * Any nonzero check result counts as not granted, so the permission is added.
     */
    private static final void addIfNotGranted(ArrayList arrayList, Context context, String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            arrayList.add(permission);
        }
    }

    public static final String getBroadcastPermission(Context context) {
        // Never returns null: the result stays empty when the entry is absent or the lookup
        // throws.
        String str = "";
        try {
            Context applicationContext = context.getApplicationContext();
            // 128 requests the application's meta-data
            String string = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData.getString("com.garmin.android.gncs.permission");
            if (string != null) {
                AppLogger.logDebug("PermissionUtil.getBroadcastPermission -> using perm '" + string + "'");
                str = string;
            }
        } catch (Exception e) {
            AppLogger.logError("PermissionUtil.getBroadcastPermission", e);
        }
        return str;
    }

    public static final String getNotificationAction(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The action is scoped to this app's package, e.g.
        // "com.example.app/com.garmin.android.gncs.NOTIFICATION_REQUIRES_PERMISSION".
        return applicationContext.getPackageName() + "/com.garmin.android.gncs.NOTIFICATION_REQUIRES_PERMISSION";
    }

    /**
     * When the listener service connects, the app is told which phone and SMS permissions are
     * still missing.
     */
    public static final void initialize(Context appContext) {
        requestMissingPermissions(appContext);
    }

    /**
     * Once a device has subscribed, the app is told which phone and SMS permissions the device's
     * features still miss.
     */
    public static final void onSubscribed(Context appContext) {
        requestMissingPermissions(appContext);
    }

    // Broadcasts the list of phone and SMS permissions that are not yet granted.
    public static final void requestMissingPermissions(Context appContext) {
        ArrayList arrayList = new ArrayList();
        addIfNotGranted(arrayList, appContext, "android.permission.READ_PHONE_STATE");
        addIfNotGranted(arrayList, appContext, "android.permission.CALL_PHONE");
        addIfNotGranted(arrayList, appContext, "android.permission.READ_CALL_LOG");
        addIfNotGranted(arrayList, appContext, "android.permission.ANSWER_PHONE_CALLS");
        addIfNotGranted(arrayList, appContext, "android.permission.SEND_SMS");
        // Nothing is sent when all five permissions are already granted.
        if (!arrayList.isEmpty()) {
            Intent intent = new Intent(getNotificationAction(appContext));
            intent.putStringArrayListExtra("com.garmin.android.gncs.PERMISSIONS_NEEDED", arrayList);
            appContext.sendBroadcast(intent);
        }
    }
}
