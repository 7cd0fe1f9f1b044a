/*
 * Listens to PermissionsViewModel and forwards each requested PermissionType to the
 * PermissionRequester given at construction; completion of the permission flow is only logged at
 * debug level.
 */
package app.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.external.PermissionRequester;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.lib.base.system.AppLogger;

public final class PermissionRequestHandler implements PermissionsViewModel.Listener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Log tag derived from the class's simple name.
     */
    private static final String TAG = PermissionRequestHandler.class.getSimpleName();
    private final PermissionRequester permissionRequester;

    /**
     * The requester must be non-null; it is the only collaborator and is kept for every later
     * request.
     */
    public PermissionRequestHandler(PermissionRequester mPermissionRequester) {
        Intrinsics.checkNotNullParameter(mPermissionRequester, "mPermissionRequester");
        this.permissionRequester = mPermissionRequester;
    }

    @Override
    public void onPermissionRequested(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        this.permissionRequester.requestPermission(aPermission);
    }

    @Override
    public void onPermissionsComplete() {
        AppLogger.debug(TAG, "onPermissionRequestComplete unimplemented");
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
