/*
 * Connects WiFiConnectionMonitor to a list-backed listener registry, a NetworkBinder over
 * Robolectric's ConnectivityManager and a CameraWifiMonitor. It then calls the registered listener
 * directly with network events. The listener is registered only after an observer exists and the
 * camera Wi-Fi state is set to true, so the order matters: registerObserver, then
 * updateWifiState(true), then the events. The observer's callbacks are recorded as strings and
 * checked as one ordered list at the end.
 */
package com.garmin.android.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Watching the camera's Wi-Fi: while the camera Wi-Fi is active and someone observes, the monitor
 * listens for network events, binds the app to the camera's network when its SSID shows up,
 * passes signal changes on, and unbinds and reports no network when that network goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WiFiConnectionMonitorTest {

    @Test
    public void cameraNetworkIsBoundAndReportedUntilItGoes() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        List<NetworkEventListenerIntf> listeners = new ArrayList<>();
        // Keeps the listeners so the test can see when the monitor starts listening, and can
        // invoke the listener itself.
        NetworkListenerRegistryIntf registry = new NetworkListenerRegistryIntf() {
            @Override
            public void addListener(NetworkEventListenerIntf listener) {
                listeners.add(listener);
            }

            @Override
            public void removeListener(NetworkEventListenerIntf listener) {
                listeners.remove(listener);
            }
        };
        CameraWifiMonitor cameraWifi = new CameraWifiMonitor();
        WiFiConnectionMonitor monitor = new WiFiConnectionMonitor(registry, new NetworkBinder(connectivity), cameraWifi);
        List<String> seen = new ArrayList<>();
        monitor.registerObserver(new WiFiObserverIntf() {
            @Override
            public void wiFiChanged(String aState) {
                seen.add("ssid " + aState);
            }

            @Override
            public void wifiRssiChanged(String aSsidName, byte aRssiPercentage) {
                seen.add("rssi " + aSsidName + " " + aRssiPercentage);
            }
        });
        // Idled so that any posted registration would already have happened before the check for
        // none.
        ShadowLooper.idleMainLooper();
        assertTrue("not listening before the camera Wi-Fi is active", listeners.isEmpty());

        cameraWifi.updateWifiState(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, listeners.size());

        // A Network object with id 42, made by Robolectric's shadow.
        Network camera = ShadowNetwork.newInstance(42);
        // The SSID arrives in double quotes. The observer receives it without them, as the
        // expected list shows.
        listeners.get(0).onNetworkSsidChanged("\"DashCam-1234\"", camera);
        listeners.get(0).onConnectionStatus("\"DashCam-1234\"", (byte) 80);
        // Binding happens within the listener call itself, with no looper idle before this check.
        assertSame(camera, connectivity.getBoundNetworkForProcess());

        // Per the asserted results, this call unbinds the process and reports a null SSID to the
        // observer.
        listeners.get(0).onNetworkAvailable(camera);
        ShadowLooper.idleMainLooper();

        // "ssid null" comes from concatenating a null state. The three entries must arrive in
        // exactly this order.
        assertEquals(List.of("ssid DashCam-1234", "rssi DashCam-1234 80", "ssid null"), seen);
        assertNull(connectivity.getBoundNetworkForProcess());
    }
}
