/*
 * Picks the Bluetooth runtime permission by the running API level and asks the context whether it
 * is granted; callers reach it through the single Companion instance.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells whether the app holds the runtime permission that Bluetooth adapter calls need: CONNECT
 * from API 31, the legacy BLUETOOTH_ADMIN permission before.
 */
public final class BluetoothPermissionChecker {
    public static final Companion Companion = new Companion();

    private BluetoothPermissionChecker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean hasBluetoothPermission(Context aContext) {
            // Build.VERSION_CODES.S is API 31, so a device on API 30 checks BLUETOOTH_ADMIN and
            // one on API 31 checks BLUETOOTH_CONNECT.
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? Manifest.permission.BLUETOOTH_CONNECT
                    : Manifest.permission.BLUETOOTH_ADMIN;
            return aContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
