/*
 * Acts as the local device delegate on top of a discovery service. getDevices reports onboarded
 * devices as view models that carry only a unit ID, addDevice turns a Bluetooth address into a BLE
 * device and reports it as found, and deleteDevice removes a device by unit ID. The remaining
 * callbacks only log, and none of the callback or function parameters is ever invoked. All fields
 * are final and set once in the constructor.
 */
package app.onboarding;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import delegates.LocalDeviceDelegate;
import model.DeviceSetupViewModel;

import com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf;
import com.garmin.android.apps.app.GarminConnectDeviceInfo;
import com.garmin.android.apps.app.service.PermissionCheckerIntf;
import com.garmin.android.apps.app.service.PermissionStatus;
import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.lib.ble.BleDeviceImpl;
import com.garmin.android.lib.ble.DeviceFactory;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GarminConnectDeviceSyncHandler implements LocalDeviceDelegate {

    public static final Companion Companion = new Companion();

    private final GarminConnectDeviceDiscoveryServiceIntf discoveryService;
    private final PermissionCheckerIntf permissionsChecker;
    /**
     * Used to check that Bluetooth is enabled and to resolve an address into a remote device.
     */
    private final BluetoothAdapter bluetoothAdapter;
    private final DeviceFactory deviceFactory;

    private static final String TAG = GarminConnectDeviceSyncHandler.class.getSimpleName();

    public GarminConnectDeviceSyncHandler(
            DeviceFactory mDeviceFactory,
            GarminConnectDeviceDiscoveryServiceIntf mDiscoveryService,
            PermissionCheckerIntf mPermissionsChecker,
            BluetoothAdapter mBluetoothAdapter
    ) {
        Intrinsics.checkNotNullParameter(mDeviceFactory, "mDeviceFactory");
        Intrinsics.checkNotNullParameter(mDiscoveryService, "mDiscoveryService");
        Intrinsics.checkNotNullParameter(mPermissionsChecker, "mPermissionsChecker");
        Intrinsics.checkNotNullParameter(mBluetoothAdapter, "mBluetoothAdapter");
        this.deviceFactory = mDeviceFactory;
        this.discoveryService = mDiscoveryService;
        this.permissionsChecker = mPermissionsChecker;
        this.bluetoothAdapter = mBluetoothAdapter;
    }

    /**
     * Logs only; callback is not invoked.
     */
    @Override
    public void replaceDevice(DeviceSetupViewModel updatedDevice, DeviceSetupViewModel previousDevice, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter(updatedDevice, "updatedDevice");
        AppLogger.debug(TAG, "updateRegisteredDevice " + updatedDevice.getName());
    }

    @Override
    public void ignoreDevice(DeviceSetupViewModel device) {
        AppLogger.debug(TAG, "ignoreDevice " + device.getName());
    }

    /**
     * Builds a new list sized from the source when it is a Collection, and at 10 otherwise. An
     * empty source gives an empty list.
     */
    @Override
    public Collection getDevices() {
        Iterable onboardedDevices = this.discoveryService.onboardedDevices();
        Intrinsics.checkNotNullExpressionValue(onboardedDevices, "onboardedDevices(...)");
        Collection devices = new ArrayList(CollectionsKt.collectionSizeOrDefault(onboardedDevices, 10));

        for (Object item : onboardedDevices) {
            GarminConnectDeviceInfo info = (GarminConnectDeviceInfo) item;
            // Every other builder field keeps the defaults 0L and "" given here; only the unit ID
            // is overwritten.
            DeviceSetupViewModel.Builder builder = new DeviceSetupViewModel.Builder(0L, "");
            String unitId = info.getUnitId();
            Intrinsics.checkNotNullExpressionValue(unitId, "getUnitId(...)");
            // The unit ID string is parsed as a decimal long, for example "3990000001" becomes
            // 3990000001L; a non-numeric ID throws NumberFormatException.
            builder.setUnitId(Long.parseLong(unitId));
            devices.add(builder.build());
        }

        return devices;
    }

    @Override
    public void updatePairedDevice(DeviceSetupViewModel updatedDevice, DeviceSetupViewModel previousDevice) {
        Intrinsics.checkNotNullParameter(updatedDevice, "updatedDevice");
        Intrinsics.checkNotNullParameter(previousDevice, "previousDevice");
        AppLogger.debug(TAG, "updateExistingPairedDevice " + updatedDevice.getName());
    }

    @Override
    public void deleteDevice(DeviceSetupViewModel device) {
        Intrinsics.checkNotNullParameter(device, "device");
        AppLogger.debug(TAG, "deleteNonGcDevice " + device.getName());
        // The inverse of the parse in getDevices: 123L is sent as "123".
        this.discoveryService.removeDevice(String.valueOf(device.getUnitId()));
    }

    @Override
    public void addDevice(DeviceSetupViewModel updatedDevice, DeviceSetupViewModel previousDevice, kotlin.jvm.functions.Function0 createBond) {
        Intrinsics.checkNotNullParameter(updatedDevice, "updatedDevice");
        AppLogger.debug(TAG, "addPairedDevice " + updatedDevice.getName());
        if (this.bluetoothAdapter.isEnabled()) {
            if (this.permissionsChecker.checkPermission(PermissionType.BLUETOOTH) == PermissionStatus.GRANTED) {
                BluetoothAdapter adapter = this.bluetoothAdapter;
                String bluetoothAddress = updatedDevice.getAddress();
                Intrinsics.checkNotNull(bluetoothAddress);
                BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(bluetoothAddress);
                BleDeviceImpl bleDevice = this.deviceFactory.create(bluetoothDevice);
                if (bleDevice != null) {
                    AppLogger.debug(TAG, "addPairedDevice created bleDevice for " + updatedDevice.getName());
                    String bluetoothAddress1 = updatedDevice.getAddress();
                    Intrinsics.checkNotNull(bluetoothAddress1);
                    String model = updatedDevice.getProductNumber();
                    String unitId = String.valueOf(updatedDevice.getUnitId());
                    String name = updatedDevice.getName();
                    // The product number is passed as the model and the unit ID is converted to a
                    // decimal string.
                    GarminConnectDeviceInfo bleDeviceInfo = new GarminConnectDeviceInfo(bluetoothAddress1, model, unitId, name);
                    this.discoveryService.deviceFound(bleDevice, bleDeviceInfo);
                }
            }
        }
    }

    /**
     * Logs only; nothing changes.
     */
    @Override
    public void resolveMissingBond(DeviceSetupViewModel updatedDevice, DeviceSetupViewModel previousDevice) {
        Intrinsics.checkNotNullParameter(updatedDevice, "updatedDevice");
        Intrinsics.checkNotNullParameter(previousDevice, "previousDevice");
        AppLogger.debug(TAG, "downgradePairedToRegisteredDevice " + updatedDevice.getName());
    }

    @Override
    public void resolveUnpaired(DeviceSetupViewModel device, DeviceSetupViewModel savedDevice) {
        AppLogger.debug(TAG, "resolveUnpaired " + device.getName());
    }

    @Override
    public void resolveMismatch(DeviceSetupViewModel device, DeviceSetupViewModel savedDevice) {
        AppLogger.debug(TAG, "resolveMismatch " + device.getName());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
