/*
 * Checks ScanController built over BluetoothDiscoveryManager and a DiscoveredDeviceFilter.
 * startScan starts adapter discovery; found broadcasts a named device with an RSSI;
 * finishDiscovery ends the round, and the observers then receive the devices that were kept. The
 * tests cover a reported device, devices left out by the filter, a discovery already running when
 * the scan starts, and a start that is never confirmed. Each successful scan adds one set to
 * results, and each failure raises the failures count.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanControllerTest {
    private Application app;
    private BluetoothAdapter adapter;
    private ScanController scanner;
    /**
     * One entry per successful scan, holding the set handed to the observer.
     */
    private final List<HashSet<ScannerDeviceIntf>> results = new ArrayList<>();
    /**
     * Raised by the observer and read by a polling loop on the test thread.
     */
    private int failures;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // joined as the app's initializer joins it: names holding "Garmin Speak" are left out
        scanner = new ScanController(new BluetoothDiscoveryManager(app, adapter,
                new DiscoveredDeviceFilter(Collections.singletonList("Garmin Speak")), new AdapterStateLogger(adapter)));
        scanner.registerObserver(new DeviceScannerObserverIntf() {
            @Override
            public void deviceScanSucceeded(HashSet<ScannerDeviceIntf> devices) {
                results.add(devices);
            }

            @Override
            public void deviceScanFailed() {
                failures++;
            }
        });
    }

    private BluetoothDevice found(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // The shadow name is set before the broadcast, so the name is already in place when
        // ACTION_FOUND is handled.
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
        return device;
    }

    private void finishDiscovery() {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // The idle delivers the finish and any queued ACTION_FOUND broadcasts before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foundDeviceIsReported() {
        scanner.startScan();
        assertTrue(adapter.isDiscovering());
        // Confirms the start, which scanThatNeverStartsFails leaves out in order to get a failure.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        found("00:05:4F:12:34:56", "Dash Cam 57");
        finishDiscovery();

        assertEquals(1, results.size());
        ScannerDeviceIntf device = results.get(0).iterator().next();
        assertEquals("00:05:4F:12:34:56", device.id());
        assertEquals("Dash Cam 57", device.name());
    }

    @Test
    public void foreignAndIgnoredDevicesAreLeftOut() {
        scanner.startScan();
        // Neither this device nor the next, whose name is on the filter's ignore list, may be
        // kept.
        found("11:22:33:44:55:66", "Other Speaker");
        found("00:05:4F:00:00:01", "Garmin Speak");
        finishDiscovery();
        // nothing kept: the observers hear of success with the previous (empty) list
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }

    @Test
    public void discoveryAlreadyRunningIsStoppedAndRestarted() throws InterruptedException {
        // Discovery is already running before startScan, which stops it; the loop below then waits
        // up to five seconds of real time for discovery to run again.
        adapter.startDiscovery();
        scanner.startScan();
        assertFalse(adapter.isDiscovering());
        // restarted three seconds later
        for (int i = 0; i < 50 && !adapter.isDiscovering(); i++) {
            Thread.sleep(100);
        }
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void scanThatNeverStartsFails() throws InterruptedException {
        scanner.startScan();
        // no DISCOVERY_STARTED within six seconds
        for (int i = 0; i < 80 && failures == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, failures);
    }
}
