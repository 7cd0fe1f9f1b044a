/*
 * Connects the permission logic of the base class to a fragment's activity result API. Two
 * launchers, registered in the constructor, carry runtime-permission requests and intent launches.
 * Their results go first to the base class through handleGrantResults and
 * handleNotificationListenerResult, then to the optional callbacks. The fragment is held weakly
 * and is consulted when isPermissionGranted maps a permission type to a platform permission and
 * checks for a permanent denial. The object also observes the fragment's lifecycle. Close only
 * drops the fragment reference, after which every permission check answers false.
 */
package app.external;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.onboarding.AndroidPermissionsChecker;
import app.permissions.PermissionsManager;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Permission requester bound to a fragment, routing runtime-permission and intent results back
 * through the base class before notifying optional callbacks.
 */
public final class FragmentPermissionRequester extends PermissionRequester implements Closeable {
    public static final int stableFlag = 8;
    public static final Companion Companion = new Companion(null);
    private static final String TAG7;
    /**
     * Held weakly so this requester does not keep a destroyed fragment alive; close clears it.
     */
    private WeakReference fragmentRef;
    private final ActivityResultLauncher intentLauncher;
    // The launcher hands back no request code: the one of the last launched intent.
    private int intentRequestCode;
    /**
     * Not final: setPermissionsCallback may replace it at any time, and the result handler reads
     * it only when a result arrives.
     */
    private ActivityResultCallback permissionsCallback;
    private final ActivityResultLauncher permissionsLauncher;
    /**
     * Receives the raw activity result of every launched intent, after the base class has seen the
     * request code.
     */
    private final ActivityResultCallback secondaryCallback;

    static {
        // Falls back to the enclosing class name when the companion's own name is reported
        String simpleName = Reflection.getOrCreateKotlinClass(Companion.getClass()).getSimpleName();
        // The companion reports "Companion", so the fallback applies here and the tag becomes
        // FragmentPermissionRequester. A null name takes the same path.
        if (Intrinsics.areEqual(simpleName, "Companion") || simpleName == null) {
            simpleName = Companion.class.getEnclosingClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        }
        TAG7 = simpleName;
    }

    /**
     * Carries no members; its class is what the static block derives the tag from.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FragmentPermissionRequester(Fragment fragment, AndroidPermissionsChecker androidPermissionsChecker, ActivityResultCallback permissionsCallback, ActivityResultCallback secondaryCallback, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4 and 8 of the mask mark the third and fourth arguments as omitted, so each becomes
        // null.
        this(fragment, androidPermissionsChecker, (defaultsMask & 4) != 0 ? null : permissionsCallback, (defaultsMask & 8) != 0 ? null : secondaryCallback);
    }

    public FragmentPermissionRequester(Fragment fragment, AndroidPermissionsChecker androidPermissionsChecker, ActivityResultCallback permissionsCallback, ActivityResultCallback secondaryCallback) {
        // The fragment's lifecycle owner is passed up before the launchers are registered below.
        super(androidPermissionsChecker, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment));
        // These null checks come after the super call, because Java requires the super call first.
        Intrinsics.checkNotNullParameter(fragment, "aFragment");
        Intrinsics.checkNotNullParameter(androidPermissionsChecker, "mPermissionsChecker");
        this.permissionsCallback = permissionsCallback;
        this.secondaryCallback = secondaryCallback;
        fragmentRef = new WeakReference(fragment);
        // Launchers must be registered during construction, before the fragment is started, or the
        // fragment throws.
        ActivityResultLauncher registerForActivityResult = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                // The result is a map from permission name to whether it was granted, as
                // RequestMultiplePermissions returns it.
                handlePermissionsResult(FragmentPermissionRequester.this, (Map) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionsLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                handleIntentResult(FragmentPermissionRequester.this, (ActivityResult) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.intentLauncher = registerForActivityResult2;
        // Registers this object as an observer on the fragment's lifecycle.
        fragment.getLifecycle().addObserver(this);
    }

    private static final void handlePermissionsResult(FragmentPermissionRequester permissionRequester2, Map map) {
        // The base class sees the grant map first, then the optional callback receives the same
        // map.
        Intrinsics.checkNotNull(map);
        permissionRequester2.handleGrantResults(map);
        ActivityResultCallback permissionsCallback = permissionRequester2.permissionsCallback;
        if (permissionsCallback != null) {
            permissionsCallback.onActivityResult(map);
        }
    }

    private static final void handleIntentResult(FragmentPermissionRequester permissionRequester2, ActivityResult activityResult) {
        // The request code goes to the base class before the secondary callback, which may be null.
        permissionRequester2.handleNotificationListenerResult(permissionRequester2.intentRequestCode);
        ActivityResultCallback secondaryCallback = permissionRequester2.secondaryCallback;
        if (secondaryCallback != null) {
            // The result is checked for null only when there is a callback to receive it.
            Intrinsics.checkNotNull(activityResult);
            secondaryCallback.onActivityResult(activityResult);
        }
    }

    @Override
    protected void launchPermissionRequest(String[] aPermissions, int requestCode) {
        Intrinsics.checkNotNullParameter(aPermissions, "aPermissions");
        // The request code is not stored. The permission result carries only the grant map, so
        // handleGrantResults gets no code.
        this.permissionsLauncher.launch(aPermissions);
    }

    @Override
    protected void launchIntent(Intent aIntent, int requestCode) {
        Intrinsics.checkNotNullParameter(aIntent, "aIntent");
        // Stored before launch so the result handler can pass it on. A second launch before the
        // first result arrives overwrites it, and both results then report the later code.
        this.intentRequestCode = requestCode;
        this.intentLauncher.launch(aIntent);
    }

    @Override
    public void close() {
        // Only the fragment reference is dropped; close does not unregister the launchers or the
        // lifecycle observer.
        this.fragmentRef.clear();
    }

    @Override
    public boolean isPermissionGranted(PermissionType aPermission) {
        String permission;
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        // For example, WIFI is checked as ACCESS_FINE_LOCATION and LOCATIONINUSE as
        // ACCESS_COARSE_LOCATION.
        switch (aPermission) {
            case SAVEMEDIA:
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                break;
            case WIFI:
                permission = "android.permission.ACCESS_FINE_LOCATION";
                break;
            case LOCATIONINUSE:
                permission = "android.permission.ACCESS_COARSE_LOCATION";
                break;
            // Unmapped permission types are logged and treated as not requestable.
            default:
                AppLogger.error(TAG7, "Default return false for canRequest permission " + aPermission);
                return false;
        }
        // A cleared or collected fragment gives false.
        Fragment fragment = (Fragment) this.fragmentRef.get();
        if (fragment != null) {
            try {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the catch below turns that into false.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Only a permanent denial gives false. A permission not yet granted but still
                // askable gives true, so the answer means the permission can still be requested,
                // not that it is held.
                if (PermissionsManager.getPermissionState(activity, permission) == PermissionsManager.PermissionState.eDeniedPermanently) {
                    return false;
                }
                return true;
            } catch (IllegalStateException unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * May be set or cleared after construction. The next permission result goes to whichever
     * callback is set at that time.
     */
    public final void setPermissionsCallback(ActivityResultCallback permissionsCallback) {
        this.permissionsCallback = permissionsCallback;
    }
}
