/*
 * Static checks of the Bluetooth adapter's state and of the Wi-Fi system feature; a missing
 * service, adapter or package manager makes them return false.
 */
package app.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.garmin.android.lib.base.ApplicationContext;

/**
 * Radio checks for the system access screen.
 */
public final class ConnectivityHelper {
    private ConnectivityHelper() {
    }

    /**
     * Whether the Bluetooth adapter has finished a state change, i.e. is now on or off rather than
     * turning on or off.
     */
    public static boolean isBluetoothStateChanged(Context context) {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            return false;
        }
        int state = adapter.getState();
        // Only the settled states count: STATE_TURNING_ON or STATE_TURNING_OFF gives false, so the
        // result turns true once a switch is complete.
        return state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF;
    }

    public static boolean isWifiSupported() {
        PackageManager packageManager = ApplicationContext.getContext().getPackageManager();
        // This reports whether the device declares Wi-Fi hardware, not whether Wi-Fi is turned on.
        return packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI);
    }
}
