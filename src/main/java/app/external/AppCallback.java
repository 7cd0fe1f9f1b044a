/*
 * Forwards the notification listener library's access-request callbacks to the shared permissions
 * singleton. The constructor fetches that singleton once and throws if it is null. One call asks
 * whether access may be requested; the other records that the user blocks such requests.
 */
package app.external;

import com.garmin.android.apps.app.smartnotif.GncsPermissionsIntf;
import com.garmin.android.gncs.IGNCSAppCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppCallback implements IGNCSAppCallback {
    private final GncsPermissionsIntf permissions;

    AppCallback() {
        GncsPermissionsIntf singleton = GncsPermissionsIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.permissions = singleton;
    }

    @Override
    public boolean allowLibraryAskForNotificationAccess() {
        return this.permissions.allowNotificationAccessRequest();
    }

    @Override
    public void userBlocksNotificationAccessRequests() {
        this.permissions.blockNotificationAccessRequests();
    }
}
