/*
 * Launches the system permission dialog for location, Bluetooth or Wi-Fi, and checks whether each
 * group is held. The three request methods share the one launcher registered in the constructor.
 * The static checks need only a Context, so SystemAccessChecker can call them without an instance.
 * For each group, the request and the check use the same private builder, which picks names by API
 * level, so exactly what is asked for is what gets tested.
 */
package app.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * Asks for the runtime permissions that system access needs (location, Bluetooth, Wi-Fi) on
 * behalf of one activity. The activity reads the outcome again when it resumes after the system
 * dialog, so no result callback is needed.
 */
public final class PermissionRequester {
    private final ActivityResultLauncher<String[]> launcher;

    /** Must be created before the activity is started (e.g. as a field), as result launchers require. */
    public PermissionRequester(ComponentActivity activity) {
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> { });
    }

    public void requestLocation() {
        launcher.launch(locationPermissions());
    }

    public void requestBluetooth() {
        launcher.launch(bluetoothPermissions());
    }

    public void requestWifi() {
        launcher.launch(wifiPermissions());
    }

    public static boolean isLocationGranted(Context context) {
        return allGranted(context, locationPermissions());
    }

    public static boolean isBluetoothGranted(Context context) {
        return allGranted(context, bluetoothPermissions());
    }

    public static boolean isWifiGranted(Context context) {
        return allGranted(context, wifiPermissions());
    }

    private static String[] locationPermissions() {
        // isLocationGranted requires both names, so a user who grants only approximate location
        // leaves it false.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    private static String[] bluetoothPermissions() {
        // From API 31 scanning and connecting have their own permissions; before that, fine
        // location stands for scanning rights.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private static String[] wifiPermissions() {
        // From API 33 nearby Wi-Fi devices has its own permission. Before that, fine location
        // covers Wi-Fi, so on those versions requestWifi and requestBluetooth ask for the same
        // single permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.NEARBY_WIFI_DEVICES};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * All names must be granted, and one denied name makes the whole group false. An empty array
     * would give true, but every builder here returns at least one name.
     */
    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
