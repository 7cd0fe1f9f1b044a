/*
 * Checks SystemAccessChecker.hasSystemAccess step by step under Robolectric. Bluetooth is switched
 * on first and the two permissions are granted one at a time, and access appears only once both
 * are in. Switching the adapter off, or passing a null context, gives no access.
 */
package app.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pairing needs system access: both Bluetooth permissions granted and Bluetooth switched on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SystemAccessCheckerTest {

    @Test
    public void accessNeedsBothBluetoothPermissionsAndBluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow adapter is turned on first, so only the permissions are missing.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        assertFalse(SystemAccessChecker.hasSystemAccess(app));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        // With only the scan permission, isBluetoothGranted is still false, so both permissions
        // are needed.
        assertFalse(PermissionRequester.isBluetoothGranted(app));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertTrue(SystemAccessChecker.hasSystemAccess(app));

        // Bluetooth switched off: no access even with the permissions.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        assertFalse(SystemAccessChecker.hasSystemAccess(app));
        // A null context returns false rather than throwing.
        assertFalse(SystemAccessChecker.hasSystemAccess(null));
    }
}
