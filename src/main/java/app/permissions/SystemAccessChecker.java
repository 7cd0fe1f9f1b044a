/*
 * Combines PermissionRequester's static Bluetooth check with the adapter state. Access needs a
 * non-null context, the API-level Bluetooth permissions granted and an enabled adapter. Each
 * failing step returns false at once, so a device where the Bluetooth manager or adapter is null
 * counts as lacking access.
 */
package app.permissions;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Whether the app has the system access that pairing needs: the Bluetooth permissions granted and
 * Bluetooth switched on. Pairing screens send the user to EnableSystemAccessActivity otherwise.
 */
public final class SystemAccessChecker {
    private SystemAccessChecker() {
    }

    public static boolean hasSystemAccess(Context context) {
        if (context == null) {
            return false;
        }
        boolean granted = PermissionRequester.isBluetoothGranted(context);
        if (!granted) {
            return false;
        }
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }
}
