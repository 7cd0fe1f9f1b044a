/*
 * Exercises WiFiNetworkSwitcher against Robolectric's WifiManager. A switch request saves a
 * WifiConfiguration, and the result reaches the switcher's observer only when the monitor's
 * observer sees the requested SSID. setUp sets ApplicationContext before building the switcher. It
 * also registers a WiFiMonitorIntf that captures the observer the switcher installs, so tests can
 * push Wi-Fi changes through monitorObserver. A WPA2 request without a key throws
 * IllegalArgumentException, while an open network is saved with key management NONE.
 */
package com.garmin.android.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.garmin.android.lib.base.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Switching the phone to a camera's Wi-Fi (the switcher used before Android 10): the network is
 * saved with its key and joined, and the switch is reported once the monitor sees that SSID;
 * without a key a WPA2 network can't be added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WiFiNetworkSwitcherTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Set when the switcher registers with the monitor and cleared when it unregisters. The tests
     * call wiFiChanged on it to simulate the platform.
     */
    private WiFiObserverIntf monitorObserver;
    private WiFiNetworkSwitcher switcher;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the switcher is created, so it is in place for everything the switcher does
        // afterwards.
        ApplicationContext.setContext(context);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        switcher = new WiFiNetworkSwitcher(new CameraWifiMonitor());
        // The platform monitor hands Wi-Fi changes to the observers registered with it.
        switcher.registerWiFiObserver(new WiFiMonitorIntf() {
            @Override
            public void registerObserver(WiFiObserverIntf aObserver) {
                monitorObserver = aObserver;
            }

            @Override
            public void unregisterObserver(WiFiObserverIntf aObserver) {
                monitorObserver = null;
            }
        });
        switcher.registerObserver(new WiFiSwitcherObserverIntf() {
            @Override
            public void wifiSwitchResult(String aSSID, WiFiSwitchResult aResult) {
                results.add(aSSID + " " + aResult);
            }
        });
    }

    /**
     * Saved configurations keep the SSID in double quotes, so "OpenCam" is matched against
     * "\"OpenCam\"". Returns null when nothing matches, which the assertNotNull checks turn into a
     * failure.
     */
    private WifiConfiguration saved(String ssid) {
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    @Test
    public void switchSavesTheNetworkAndReportsSuccessWhenItIsJoined() {
        switcher.requestWiFiSwitch("DashCam-1234", "campass99", WiFiSecurityType.WPA2);

        WifiConfiguration config = saved("DashCam-1234");
        assertNotNull(config);
        // The key is stored quoted as well: campass99 becomes "\"campass99\"".
        assertEquals("\"campass99\"", config.preSharedKey);
        // The busy flag is already set right after the request, before any result is reported.
        assertTrue(WiFiBusyGate.isBusy());
        assertTrue(results.isEmpty());

        // Another network coming up doesn't settle the switch; the requested one does.
        monitorObserver.wiFiChanged("HomeNet");
        assertTrue(results.isEmpty());
        monitorObserver.wiFiChanged("DashCam-1234");
        // The SUCCESS result is checked only after the main looper runs, and it is the only entry.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("DashCam-1234 SUCCESS"), results);
    }

    @Test(expected = IllegalArgumentException.class)
    public void wpa2NetworkWithoutAKeyIsRefused() {
        // The exception escapes requestWiFiSwitch synchronously.
        switcher.requestWiFiSwitch("DashCam-9", null, WiFiSecurityType.WPA2);
    }

    @Test
    public void openNetworkIsSavedWithoutAKey() {
        switcher.requestWiFiSwitch("OpenCam", null, WiFiSecurityType.NONE);

        WifiConfiguration config = saved("OpenCam");
        assertNotNull(config);
        // An open network sets the NONE bit in allowedKeyManagement.
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }
}
