/*
 * Answers permission queries by mapping each PermissionType onto one or two checks of an
 * AndroidPermissionsChecker, and can open the app's system settings page. checkPermission is the
 * only place a status is worked out. The async and batch methods call it and deliver the result
 * through the response observer singleton or a map. The context is held weakly, so
 * displayPermissionSettings does nothing once the context has been collected.
 */
package app.external;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.onboarding.AndroidPermissionsChecker;

import com.garmin.android.apps.app.service.PermissionCheckerIntf;
import com.garmin.android.apps.app.service.PermissionResponseObserverIntf;
import com.garmin.android.apps.app.service.PermissionStatus;
import com.garmin.android.apps.app.service.PermissionType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidPermissionChecker extends PermissionCheckerIntf {

    private final AndroidPermissionsChecker permissionsChecker;
    /**
     * Held weakly so this checker does not keep the context alive. It is read again each time it
     * is needed and may return null.
     */
    private final WeakReference contextRef;

    public AndroidPermissionChecker(Context aContext, AndroidPermissionsChecker mPermissionsChecker)
    {
        permissionsChecker = mPermissionsChecker;
        contextRef = new WeakReference(aContext);
    }

    @Override
    public PermissionStatus checkPermission(PermissionType aPermissionType) {
        // Most cases follow one pattern: RESTRICTED when the device lacks the feature, GRANTED
        // when the permission is held, and otherwise UNKNOWN rather than a definite denial.
        PermissionStatus status;
        switch (aPermissionType) {
            case BACKGROUNDLOCATION:
                // Background location checks hasLocationAccess, not the plain location permission
                // that the LOCATION group below uses.
                status = !permissionsChecker.hasLocationFeature()? PermissionStatus.RESTRICTED: (permissionsChecker.hasLocationAccess()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case BLUETOOTH:
                status = !permissionsChecker.hasBluetoothFeature()? PermissionStatus.RESTRICTED: (permissionsChecker.hasBluetoothScanAndConnect()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case CALLERID:
                status = permissionsChecker.hasCallLogPermission() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            case CALLING:
                status = !permissionsChecker.hasTelephonyFeature()? PermissionStatus.RESTRICTED: (permissionsChecker.hasCallPermissions()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case CAMERA:
                status = permissionsChecker.hasCameraPermission() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            case CONTACTS:
                status = permissionsChecker.hasContactsPermission() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            // These three types share a single check, so they always report the same status.
            case LOCATION:
            case WIFI:
            case LOCATIONINUSE:
                status = !permissionsChecker.hasLocationFeature()? PermissionStatus.RESTRICTED: (permissionsChecker.hasLocationPermission()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case MEDIAINFO:
            case SMARTNOTIFICATIONS:
                status = !permissionsChecker.isNotificationSettingsAvailable()? PermissionStatus.RESTRICTED: (permissionsChecker.isNotificationListenerEnabled()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case MICROPHONE:
                status = !permissionsChecker.hasMicrophoneFeature()? PermissionStatus.RESTRICTED: (permissionsChecker.hasMicrophonePermission()? PermissionStatus.GRANTED: PermissionStatus.UNKNOWN);
                break;
            case MOTIONACTIVITY:
                status = permissionsChecker.hasActivityRecognitionPermission() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            // Music is reported RESTRICTED without consulting the permissions checker.
            case MUSIC:
                status = PermissionStatus.RESTRICTED;
                break;
            case NOTIFICATIONS:
                status = permissionsChecker.areNotificationsEnabled() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            case SAVEMEDIA:
                // Without storage permission, the result depends on the OS level. For example, API
                // 28 gives UNKNOWN, while API 30 (Q or later) gives GRANTEDANDNONREVOCABLE.
                status = permissionsChecker.hasStoragePermission() ? PermissionStatus.GRANTED : (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? PermissionStatus.UNKNOWN : PermissionStatus.GRANTEDANDNONREVOCABLE);
                break;
            case SYSTEMALERT:
                status = permissionsChecker.canDrawOverlays() ? PermissionStatus.GRANTED : PermissionStatus.UNKNOWN;
                break;
            // Any type without a case of its own throws instead of returning a status.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return status;
    }

    @Override
    public void checkPermissionAsync(PermissionType aPermission) {
        // The status is computed synchronously, and the observer is notified on the caller's
        // thread before this method returns.
        PermissionStatus status = checkPermission(aPermission);
        PermissionResponseObserverIntf.getSingleton().permissionResponse(aPermission, status);
    }

    @Override
    public HashMap checkPermissions(HashSet aPermissions) {
        // Has one entry per type in the given set. An empty set gives an empty map.
        HashMap permissionStatuses = new HashMap();
        for (PermissionType type : (HashSet<PermissionType>)aPermissions) {

            permissionStatuses.put(type, checkPermission(type));
        }

        return permissionStatuses;
    }

    @Override
    public void displayPermissionSettings() {
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = (Context)contextRef.get();
        // If the context has already been cleared, the package part of the URI is null. The launch
        // below is then skipped anyway.
        settingsIntent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
        // The reference is read a second time, and the activity is only started if the context is
        // still there.
        Context currentContext = (Context)contextRef.get();
        if (currentContext != null) {
            currentContext.startActivity(settingsIntent);
        }
    }

    @Override
    public boolean permissionsEquivalent(PermissionType permission1, PermissionType permission2) {
        if (permission1 != permission2) {
            if (permission1 != PermissionType.LOCATION && permission2 != PermissionType.LOCATION) {
                return false;
            }
            if (permission1 != PermissionType.WIFI && permission2 != PermissionType.WIFI) {
                return false;
            }
        }

        return true;
    }



}
