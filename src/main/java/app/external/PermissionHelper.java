/*
 * Requests camera or location permissions for a fragment and handles a denial. Only CAMERA,
 * LOCATION and LOCATIONINUSE are supported. Any other type makes the lookup helpers throw
 * IllegalStateException. Permission types are mapped to manifest permission strings for
 * PermissionsManager and to rationale string resources for a toast.
 */
package app.external;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permissions.PermissionsManager;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.lib.base.ToastHelper;

public final class PermissionHelper {

    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Both location types share one rationale string.
     */
    private final int getRationaleResId(PermissionType aPermission) {
        switch (aPermission) {
            case CAMERA:
                return 2131888089;
            case LOCATION:
            case LOCATIONINUSE:
                return 2131888095;
            default:
                throw new IllegalStateException("Permission must be LOCATION or CAMERA".toString());
            }
    }

    /**
     * LOCATION asks for fine location and LOCATIONINUSE for coarse location.
     */
    private final String getManifestPermission(PermissionType aPermission) {
        switch (aPermission) {
            case CAMERA:
                return "android.permission.CAMERA";
            case LOCATION:
                return "android.permission.ACCESS_FINE_LOCATION";
            case LOCATIONINUSE:
                return "android.permission.ACCESS_COARSE_LOCATION";
            default:
                throw new IllegalStateException("Permission must be LOCATION or CAMERA".toString());
        }
    }

    public final void requestPermission(Fragment aFragment, PermissionType aPermissionType) {
        // Nothing is requested when the fragment is not attached to an activity.
        FragmentActivity activity = aFragment.getActivity();
        if(activity != null) {
            PermissionsManager.INSTANCE.requestPermission(activity, INSTANCE.getManifestPermission(aPermissionType));
        }

    }

    public final void handlePermissionDenial(Fragment aFragment, PermissionRequester fragmentPermissionRequester, PermissionType aPermissionType) {
        FragmentActivity activity = aFragment.getActivity();
        if(activity != null) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            // Only a permanent denial opens the app's details settings and shows the rationale
            // toast for 10000 ms.
            if(PermissionsManager.getPermissionState(activity, helper.getManifestPermission(aPermissionType)) == PermissionsManager.PermissionState.eDeniedPermanently) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                ToastHelper instance =  ToastHelper.instance;
                instance.showRepeating(activity.getString(helper.getRationaleResId(aPermissionType)), 10000L);
            }
        }

        // Runs in every case, whether or not the fragment had an activity or the settings were
        // opened.
        fragmentPermissionRequester.requestPermission(aPermissionType);

    }
}
