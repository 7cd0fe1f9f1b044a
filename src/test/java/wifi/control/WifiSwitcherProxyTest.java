/*
 * Builds WifiSwitcherProxy on a plain Application and plays both parties around it: the system,
 * through the network callback taken from Robolectric's ConnectivityManager, and the second Wi-Fi
 * monitor, whose observers the test keeps and calls itself. A switch is reported as a success only
 * once the network is available and the monitor has also reported the camera's SSID. A network the
 * system cannot give ends the switch without the monitor taking part.
 */
package wifi.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.network.CameraWifiMonitor;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiObserverIntf;
import com.garmin.android.lib.network.WiFiSecurityType;
import com.garmin.android.lib.network.WiFiSwitchResult;
import com.garmin.android.lib.network.WiFiSwitcherObserverIntf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Switching to a camera's Wi-Fi on Android 10 and later (the switcher the proxy picks there): the
 * app asks the system for the camera network, reports success once that network is available and
 * the monitor sees its SSID, and reports a cancel when the system can't give the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiSwitcherProxyTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Observers the proxy registers on the second monitor; calling them is how the test reports
     * which SSID the phone is on.
     */
    private final List<WiFiObserverIntf> monitorObservers = new ArrayList<>();
    private ConnectivityManager connectivity;
    private WifiSwitcherProxy proxy;

    @Before
    public void setUp() {
        // The app's own Application does not run under this @Config, so the shared context is set
        // by hand before the proxy is built.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
        connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).setWifiEnabled(true);
        proxy = new WifiSwitcherProxy(new CameraWifiMonitor(), new WiFiMonitorIntf() {
            @Override
            public void registerObserver(WiFiObserverIntf aObserver) {
                monitorObservers.add(aObserver);
            }

            @Override
            public void unregisterObserver(WiFiObserverIntf aObserver) {
                monitorObservers.remove(aObserver);
            }
        });
        proxy.registerObserver(new WiFiSwitcherObserverIntf() {
            @Override
            public void wifiSwitchResult(String aSSID, WiFiSwitchResult aResult) {
                results.add(aSSID + " " + aResult);
            }
        });
    }

    /**
     * Drains the main looper so the request reaches ConnectivityManager, then expects exactly one
     * registered callback, which the test then answers as the system would.
     */
    private ConnectivityManager.NetworkCallback requested() {
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        return shadowOf(connectivity).getNetworkCallbacks().iterator().next();
    }

    @Test
    public void cameraNetworkIsRequestedAndSuccessReportedWhenJoined() {
        proxy.requestWiFiSwitch("DashCam-1234", "campass99", WiFiSecurityType.WPA2);
        ConnectivityManager.NetworkCallback callback = requested();

        // 7 is only a network id for Robolectric's Network.
        callback.onAvailable(ShadowNetwork.newInstance(7));
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());
        // Iterates over a copy because an observer may unregister itself while it is being told,
        // which would break iteration over the live list.
        for (WiFiObserverIntf observer : new ArrayList<>(monitorObservers)) {
            observer.wiFiChanged("DashCam-1234");
        }
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("DashCam-1234 SUCCESS"), results);
    }

    @Test
    public void unavailableNetworkIsReportedAsCanceled() {
        proxy.requestWiFiSwitch("DashCam-1234", "campass99", WiFiSecurityType.WPA2);
        requested().onUnavailable();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("DashCam-1234 USER_CANCELED"), results);
        // The callback is unregistered after the failure, so a next request starts with none
        // registered, as requested() expects.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }
}
