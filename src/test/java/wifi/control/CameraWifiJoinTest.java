/*
 * Plays the phone's side of a failed join: after each request the test drains the main looper,
 * broadcasts the supplicant's authentication error and drains again, so the switcher's answer
 * reaches the observer on the main thread. The switcher is never built here but taken from what
 * the application passed to the engine at start-up, so the test drives the instance the app itself
 * uses.
 */
package wifi.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.network.WiFiSecurityType;
import com.garmin.android.lib.network.WiFiSwitchResult;
import com.garmin.android.lib.network.WiFiSwitcherIntf;
import com.garmin.android.lib.network.WiFiSwitcherObserverIntf;
import com.garmin.android.lib.network.WiFiUtilities;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import stubs.engine.Engine;
import stubs.screens.RunningApp;

/**
 * Joining the camera's Wi-Fi with a wrong password, as the engine asks the switcher the application
 * handed it at start: the phone's authentication error comes back as the switch's result, and the
 * next request still reaches the phone.
 * (Success and a missing network: WifiSwitcherProxyTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraWifiJoinTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void aWrongPasswordIsReportedAsAnAuthenticationError() {
        // Robolectric has already created the manifest's application and run its onCreate before
        // the test, so the start-up calls read below have been recorded by now.
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        // Element 2 of the arguments recorded for WiFiUtilities' initWiFiPlatformUtils is the
        // switcher; if that call's parameters are reordered, this cast fails.
        WiFiSwitcherIntf switcher = (WiFiSwitcherIntf) Engine.staticArgs(WiFiUtilities.class, "initWiFiPlatformUtils")[2];
        List<String> results = new ArrayList<>();
        // Registered before the first request, so no result can arrive unobserved.
        switcher.registerObserver(new WiFiSwitcherObserverIntf() {
            @Override
            public void wifiSwitchResult(String ssid, WiFiSwitchResult result) {
                results.add(ssid + " " + result);
            }
        });

        switcher.requestWiFiSwitch("DashCam-1234", "wrong-pass", WiFiSecurityType.WPA2);
        shadowOf(Looper.getMainLooper()).idle();
        // Extra value 1 is WifiManager.ERROR_AUTHENTICATING, the supplicant error Android reports
        // after a wrong key.
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("DashCam-1234 AUTHENTICATION_ERROR"), results);

        // The application keeps this one switcher: a next request still reaches the phone.
        switcher.requestWiFiSwitch("RearCam-02", "also-wrong", WiFiSecurityType.WPA2);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("DashCam-1234 AUTHENTICATION_ERROR", "RearCam-02 AUTHENTICATION_ERROR"), results);
    }
}
