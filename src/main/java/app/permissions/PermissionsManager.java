/*
 * Works out the state of one runtime permission for an activity and requests it. A per-permission
 * "asked before" flag is kept in private shared preferences. requestPermission sets the flag and
 * then shows the system dialog. getPermissionState reads the platform's grant and rationale
 * answers first, and falls back to the flag only when both are negative.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Tells where the app stands with one runtime permission and asks for it. Android does not say
 * whether the user chose "don't ask again", so the permissions asked for are remembered: a
 * permission that was asked for, is not granted and needs no rationale is denied permanently.
 */
public final class PermissionsManager {
    public static final PermissionsManager INSTANCE = new PermissionsManager();

    public enum PermissionState {
        eGranted,
        eNeedToRequestPermission,
        eDenied,
        eDeniedPermanently
    }

    private static final String PREFERENCES = "PermissionsManager";
    /**
     * Results reach the activity's onRequestPermissionsResult with this code; this class never
     * reads them.
     */
    private static final int REQUEST_CODE = 0;

    private PermissionsManager() {
    }

    private static SharedPreferences preferences(Context aContext) {
        return aContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static PermissionState getPermissionState(Activity aActivity, String aPermission) {
        if (ContextCompat.checkSelfPermission(aActivity, aPermission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.eGranted;
        }
        // A rationale is due when the user has denied the permission but can still be asked again,
        // so this counts as a plain denial.
        if (ActivityCompat.shouldShowRequestPermissionRationale(aActivity, aPermission)) {
            return PermissionState.eDenied;
        }
        // Neither granted nor due a rationale. With the flag unset, as on first run since false is
        // the default, the permission has never been asked. With it set, an earlier request was
        // already made.
        return preferences(aActivity).getBoolean(aPermission, false)
                ? PermissionState.eDeniedPermanently
                : PermissionState.eNeedToRequestPermission;
    }

    public void requestPermission(Activity aActivity, String aPermission) {
        // The flag is written before the dialog opens, and this class never clears it.
        preferences(aActivity).edit().putBoolean(aPermission, true).apply();
        ActivityCompat.requestPermissions(aActivity, new String[]{aPermission}, REQUEST_CODE);
    }
}
