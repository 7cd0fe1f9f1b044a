/*
 * Feeds DeviceSetupViewModel records into the sync handler and watches the calls it makes on the
 * engine's device discovery service. The handler is built with a device factory, the discovery
 * service, a permission checker whose answer the test flips through a field, and Robolectric's
 * Bluetooth adapter, whose enabled state is set through its shadow. Adding a device reaches
 * deviceFound only when both of those gates pass. Deleting a device calls removeDevice with the
 * unit id as text. The device list is read back from the engine's answer to onboardedDevices.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf;
import com.garmin.android.apps.app.GarminConnectDeviceInfo;
import com.garmin.android.apps.app.service.PermissionCheckerIntf;
import com.garmin.android.apps.app.service.PermissionStatus;
import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.lib.ble.BleDeviceConnection;
import com.garmin.android.lib.ble.BleDeviceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.DeviceSetupViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Account devices reconciled by the device manager reach the engine's device discovery: a paired
 * device is handed over only while Bluetooth is on and permitted, a device gone from the account
 * is removed, and the onboarded devices are reported back by unit id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GarminConnectDeviceSyncHandlerTest {
    /**
     * Mutable so that each step of a test can change what checkPermission returns; the checker
     * reads it on every call, not once at construction.
     */
    private PermissionStatus bluetoothPermission = PermissionStatus.GRANTED;
    /**
     * Only checkPermission feeds the handler's gate in these tests; the other methods give empty
     * or fixed answers.
     */
    private final PermissionCheckerIntf permissions = new PermissionCheckerIntf() {
        @Override public PermissionStatus checkPermission(PermissionType permission) { return bluetoothPermission; }
        @Override public void checkPermissionAsync(PermissionType permission) { }
        @Override public HashMap<PermissionType, PermissionStatus> checkPermissions(HashSet<PermissionType> set) { return new HashMap<>(); }
        @Override public void displayPermissionSettings() { }
        @Override public boolean permissionsEquivalent(PermissionType a, PermissionType b) { return a == b; }
    };

    private GarminConnectDeviceDiscoveryServiceIntf discovery;
    private EngineObject engine;
    private BluetoothAdapter adapter;
    private GarminConnectDeviceSyncHandler handler;

    @Before
    public void setUp() {
        Engine.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's adapter, so that shadowOf(adapter) below can toggle the enabled state the
        // handler sees.
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        discovery = GarminConnectDeviceDiscoveryServiceIntf.create();
        engine = Engine.of(discovery);
        // The factory wraps each Bluetooth device in a BleDeviceImpl holding a connection made on
        // the test application; null is passed for the remaining parameters.
        handler = new GarminConnectDeviceSyncHandler(device -> new BleDeviceImpl(new BleDeviceConnection(null, device, app), null, device),
                discovery, permissions, adapter);
    }

    /**
     * Builds a device with a unit id, model and Bluetooth address, the three fields the
     * deviceFound check reads back.
     */
    private static DeviceSetupViewModel paired(long unitId) {
        DeviceSetupViewModel.Builder builder = new DeviceSetupViewModel.Builder(unitId, "006-B1234-00");
        builder.setAddress("00:11:22:33:44:55");
        builder.setName("Navigator");
        return builder.build();
    }

    @Test
    public void pairedDeviceIsHandedToDiscoveryOnlyWithBluetoothOnAndPermitted() {
        // The order of the three attempts matters: recorded calls accumulate, so each check for an
        // absent deviceFound holds only because no earlier attempt got through.
        shadowOf(adapter).setEnabled(false);
        handler.addDevice(paired(42L), null, null);
        assertFalse(engine.callNames().contains("deviceFound"));

        shadowOf(adapter).setEnabled(true);
        bluetoothPermission = PermissionStatus.DENIED;
        handler.addDevice(paired(42L), null, null);
        assertFalse(engine.callNames().contains("deviceFound"));

        bluetoothPermission = PermissionStatus.GRANTED;
        handler.addDevice(paired(42L), null, null);
        // indexOf finds the first deviceFound call, which can only come from the third attempt;
        // its second argument carries the device info.
        EngineObject.Call found = engine.calls().get(engine.callNames().indexOf("deviceFound"));
        GarminConnectDeviceInfo info = (GarminConnectDeviceInfo) found.args[1];
        // The long unit id 42 reaches the engine as the string "42".
        assertEquals("42", info.getUnitId());
        assertEquals("00:11:22:33:44:55", info.getBluetoothAddress());
        assertEquals("006-B1234-00", info.getModel());
    }

    @Test
    public void deviceGoneFromTheAccountIsRemovedAndOnboardedOnesAreReportedByUnitId() {
        handler.deleteDevice(paired(7L));
        EngineObject.Call removed = engine.calls().get(engine.callNames().indexOf("removeDevice"));
        // The unit id 7 arrives as the text "7" in the first argument.
        assertEquals("7", removed.args[0]);

        ArrayList<GarminConnectDeviceInfo> onboarded = new ArrayList<>();
        onboarded.add(new GarminConnectDeviceInfo("00:11:22:33:44:55", "006-B1234-00", "3456", "Navigator"));
        // The engine answers onboardedDevices with one entry whose unit id is the text "3456";
        // getDevices must parse it back to the long 3456 and hold nothing else.
        engine.answer("onboardedDevices", onboarded);
        DeviceSetupViewModel device = (DeviceSetupViewModel) handler.getDevices().iterator().next();
        assertEquals(3456L, device.getUnitId());
        assertTrue(handler.getDevices().size() == 1);
    }
}
