/*
 * Drives UuidDeviceBonder under Robolectric against the shadow Bluetooth adapter and checks the
 * exact list of observer callbacks that each session produces. The bonder is given one
 * Connector.Found for the DezlClient protocol, and that connector does nothing. Phone discovery
 * and UUID answers are played in by broadcasting the system intents and idling the main looper, so
 * the bonder's receivers run before the asserts. Every case starts from setUp, which builds the
 * bonder and its collaborators fresh around one shared AdapterStateLogger.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Parcelable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UuidDeviceBonderTest {
    /**
     * Serves both as the id handed to startBondDeviceWithId and as the address of the shadow
     * remote device, so the device that discovery finds matches the search.
     */
    private static final String ADDRESS = "00:05:4F:12:34:56";
    private static final BluetoothProtocols.BluetoothProtocol PROTOCOL = BluetoothProtocols.BluetoothProtocol.DezlClient;
    /**
     * Each observer callback appends one string here; tests compare the whole list, so both the
     * order and the number of callbacks count.
     */
    private final List<String> events = new ArrayList<>();
    private Context context;
    private BluetoothDevice device;
    private UuidDeviceBonder bonder;

    /** A connector that is never asked to connect in these cases. */
    private static final class IdleConnector implements UuidDeviceBonder.ProtocolConnector {
        @Override
        public void stop() {
        }

        @Override
        public void start() {
        }

        @Override
        public void removeCallback(DeviceConnectionListener listener) {
        }

        @Override
        public void connect(BluetoothDevice device, DeviceConnectionListener listener) {
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        // The same one-element set goes to the bonder and to UuidDiscovery, so both know only this
        // protocol.
        Set<Connector> connectors = Collections.singleton(new Connector.Found(PROTOCOL, new IdleConnector()));
        AdapterStateLogger logger = new AdapterStateLogger(adapter);
        bonder = new UuidDeviceBonder(connectors, adapter, new UuidDiscovery(context, connectors, logger),
                new BondingManager(context, logger),
                new BluetoothDiscoveryManager(context, adapter, new DiscoveredDeviceFilter(Collections.emptyList()), logger), logger);
        bonder.registerObserver(new DeviceBonderObserverIntf() {
            @Override
            public void deviceBondFailed(String deviceId, BondError failureType) {
                events.add("failed " + deviceId + " " + failureType);
            }

            @Override
            public void deviceBonded(String deviceId) {
                events.add("bonded " + deviceId);
            }

            @Override
            public void deviceBondSessionEnded() {
                events.add("ended");
            }

            @Override
            public void legacyDeviceDiscovered(String deviceId, String deviceName) {
                events.add("legacy " + deviceId);
            }
        });
    }

    /**
     * Under Robolectric, sendBroadcast only queues delivery on the main looper; idling runs the
     * receivers and whatever they post, so the bonder has reacted before the caller goes on.
     */
    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An address search in which the phone's discovery sees the device and then finishes. */
    private void discoverDevice() {
        bonder.startBondDeviceWithId(new HashSet<>(Collections.singleton(ADDRESS)), false, false, false);
        // Started, then found with the device as extra, then finished: the order a real discovery
        // reports in.
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }

    @Test
    public void addressSearchGoesOnOnceDiscoveryFindsTheDevice() {
        discoverDevice();

        // the device offers no UUIDs, so the session ends with that failure
        assertEquals(Arrays.asList("failed " + ADDRESS + " " + BondError.PROTOCOLSNOTFOUND, "ended"), events);
    }

    @Test
    public void candidateWithNoConnectorForItsUuidsDoesNotStallTheSession() {
        // The shadow device answers the UUID fetch with success, so the session stays open for the
        // ACTION_UUID broadcast below instead of ending with PROTOCOLSNOTFOUND as in the first
        // case.
        shadowOf(device).setFetchUuidsWithSdpResult(true);
        discoverDevice();
        // the system's UUID answer names the protocol, while the device's cached UUIDs are not yet updated
        broadcast(new Intent(BluetoothDevice.ACTION_UUID).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_UUID, new Parcelable[]{new ParcelUuid(PROTOCOL.getUuid())}));

        // The failure carries a null device id and CONNECTIONFAILED and is followed by the
        // session's end, so the session finishes rather than waiting on a connector that never
        // calls back.
        assertEquals(Arrays.asList("failed null " + BondError.CONNECTIONFAILED, "ended"), events);
    }

    @Test
    public void emptyStartAfterAnEndedSessionStillReportsItsFailure() {
        bonder.startBondDeviceWithId(new HashSet<>(Collections.singleton(ADDRESS)), false, false, false);
        // Ends the first session; clearing events afterwards leaves only what the empty start
        // reports.
        bonder.stopBonding();
        events.clear();
        bonder.startBondDeviceWithId(new HashSet<>(), false, false, false);
        // Idling lets callbacks that the bonder posts to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed null " + BondError.PROTOCOLSNOTFOUND, "ended"), events);
    }

    @Test
    public void startWhileASessionRunsLeavesThatSessionsAddresses() {
        bonder.startBondDeviceWithId(new HashSet<>(Collections.singleton(ADDRESS)), false, false, false);
        // rejected: a session is running
        bonder.startBondDeviceWithId(new HashSet<>(Collections.singleton("00:05:4F:AB:CD:EF")), false, false, false);
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));

        // Only the first address appears in the failure, showing that the rejected start did not
        // replace the running session's addresses.
        assertEquals(Arrays.asList("failed " + ADDRESS + " " + BondError.PROTOCOLSNOTFOUND, "ended"), events);
    }

    @Test
    public void addressSearchBelowApi33DiscoversADeviceTheAdapterHasNeverSeen() {
        int sdk = Build.VERSION.SDK_INT;
        // The API level is forced to 32 only around the start call and is restored in finally even
        // if the call throws, so later code sees the configured level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            bonder.startBondDeviceWithId(new HashSet<>(Collections.singleton(ADDRESS)), false, false, false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // No ACTION_FOUND is sent here, so the adapter discovering shows that the start itself
        // began discovery for the unseen address.
        assertTrue(context.getSystemService(BluetoothManager.class).getAdapter().isDiscovering());
    }
}
