package app.bluetooth.komodo;

import com.garmin.android.lib.ble.BleDeviceFilterIntf;

import java.util.ArrayList;

/**
 * A BLE device filter that never returns any connected devices.
 */
public final class EmptyDeviceFilter extends BleDeviceFilterIntf {
    /**
     * Always returns a fresh empty list, whatever service UUIDs are passed.
     */
    @Override
    public ArrayList getConnectedDevices(ArrayList aServiceUuidsSupported) {
        return new ArrayList<>();
    }
}
