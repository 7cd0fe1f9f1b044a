/*
 * Checks that AndroidPermissionChecker turns Android state into PermissionStatus values: a runtime
 * grant, the overlay setting and the presence of the Bluetooth LE feature. Each test changes
 * Robolectric's shadow state between two checks and expects the answer to follow that change.
 */
package app.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import com.garmin.android.apps.app.service.PermissionStatus;
import com.garmin.android.apps.app.service.PermissionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import app.onboarding.PermissionChecker;

/**
 * The engine asks the app for the status of each permission it needs; the answer comes from the
 * phone's grants and features.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidPermissionCheckerTest {

    /**
     * Builds a new checker on every call from the app's Bluetooth adapter and an onboarding
     * PermissionChecker, so each assertion sees the shadow state as it is at that moment.
     */
    private static AndroidPermissionChecker checker() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        return new AndroidPermissionChecker(app, new PermissionChecker(adapter, app));
    }

    @Test
    public void theCameraIsGrantedOnlyOnceTheUserAllowedIt() {
        // Before any grant the status is UNKNOWN rather than a denied value.
        assertEquals(PermissionStatus.UNKNOWN, checker().checkPermission(PermissionType.CAMERA));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertEquals(PermissionStatus.GRANTED, checker().checkPermission(PermissionType.CAMERA));
    }

    @Test
    public void drawingOverOtherAppsFollowsTheSystemSetting() {
        // ShadowSettings sets what Settings.canDrawOverlays returns; false maps to UNKNOWN and
        // true to GRANTED.
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(PermissionStatus.UNKNOWN, checker().checkPermission(PermissionType.SYSTEMALERT));

        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(PermissionStatus.GRANTED, checker().checkPermission(PermissionType.SYSTEMALERT));
    }

    @Test
    public void bluetoothIsRestrictedOnAPhoneWithoutBluetoothLowEnergy() {
        // With the BLE feature switched off, both BLUETOOTH and MUSIC must come back RESTRICTED.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);

        assertEquals(PermissionStatus.RESTRICTED, checker().checkPermission(PermissionType.BLUETOOTH));
        assertEquals(PermissionStatus.RESTRICTED, checker().checkPermission(PermissionType.MUSIC));
    }
}
