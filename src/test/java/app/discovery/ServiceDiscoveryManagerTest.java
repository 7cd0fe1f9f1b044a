/*
 * Registers a service named "Cam 1" on a JmDNS responder bound to a LAN IPv4 address, then has
 * ServiceDiscoveryManager browse for that type and checks what reaches a DiscoveryListener. The
 * listener only appends to lists, so each test polls those lists with await, which also runs the
 * Robolectric main looper so callbacks posted there get delivered. A fake WiFiMonitorIntf keeps
 * the observers the manager registers, so a test can fire a Wi-Fi change by hand. Each test gets a
 * fresh responder and manager in setUp, and tearDown closes both.
 */
package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiObserverIntf;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera announcing itself over mDNS (a JmDNS instance on this host) is found and resolved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceDiscoveryManagerTest {
    /**
     * The bare type: setUp appends ".local." for the registration, while addBrowser receives it
     * without the domain.
     */
    private static final String TYPE = "_vn3cam._tcp";

    /**
     * Filled by the manager's registerObserver calls; wifiChangeReportsServiceRemoved calls the
     * first entry directly.
     */
    private final List<WiFiObserverIntf> observers = new ArrayList<>();
    private final List<ResolvedService> found = new ArrayList<>();
    private final List<ResolvedService> resolved = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();
    private JmDNS camera;
    private ServiceDiscoveryManager manager;

    /**
     * onFailure and onResolveFailed do nothing, so a failed browse or resolve shows only as an
     * await timeout followed by a failing get(0).
     */
    private final DiscoveryListener listener = new DiscoveryListener() {
        public void onFailure() { }
        public void onResolved(ResolvedService service) { resolved.add(service); }
        public void onResolveFailed(String name) { }
        public void onServiceFound(ResolvedService service) { found.add(service); }
        public void onServiceRemoved(String name) { removed.add(name); }
    };

    @Before
    public void setUp() throws Exception {
        camera = JmDNS.create(lanAddress());
        // Port 8080 and text record "path=/"; the first test checks that the port comes back
        // through resolveService.
        camera.registerService(ServiceInfo.create(TYPE + ".local.", "Cam 1", 8080, "path=/"));
        WiFiMonitorIntf monitor = new WiFiMonitorIntf() {
            public void registerObserver(WiFiObserverIntf o) { observers.add(o); }
            public void unregisterObserver(WiFiObserverIntf o) { observers.remove(o); }
        };
        // The monitor is the fake above, so no real Wi-Fi events ever arrive.
        manager = new ServiceDiscoveryManager(RuntimeEnvironment.getApplication(), monitor, () -> true);
        manager.addBrowser(TYPE, listener);
    }

    @After
    public void tearDown() throws Exception {
        manager.stop(true);
        manager.close();
        camera.close();
    }

    /** The camera announces itself on this host's LAN interface, where the app browses. */
    private static InetAddress lanAddress() throws Exception {
        // Takes the first IPv4 address on an interface that is up, not loopback and
        // multicast-capable, because mDNS announcements are multicast; returns null when no such
        // interface exists.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nif.isUp() && !nif.isLoopback() && nif.supportsMulticast()) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 160 rounds of 50 ms, about 8 seconds; on timeout it returns without failing and
        // leaves the caller's assertion to fail.
        for (int i = 0; i < 160 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs whatever the manager posted to the main looper, so listener callbacks are
            // delivered between polls.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void findsAndResolvesCameraOnNetwork() throws Exception {
        manager.start();
        await(() -> !found.isEmpty());
        assertEquals("Cam 1", found.get(0).getName());

        // Passing the found entry back asks for its address and port; onResolved adds the answer
        // to the separate resolved list.
        manager.resolveService(found.get(0), listener);
        await(() -> !resolved.isEmpty());
        assertEquals(8080, resolved.get(0).getPort());
        assertNotNull(resolved.get(0).getAddress());
    }

    @Test
    public void wifiChangeReportsServiceRemoved() throws Exception {
        manager.start();
        await(() -> !found.isEmpty());
        manager.resolveService(found.get(0), listener);
        await(() -> !resolved.isEmpty());

        // There is no await here, so the removal must be reported on this thread during
        // wiFiChanged. The service is found and resolved beforehand, so the manager already knows
        // it when the change arrives.
        observers.get(0).wiFiChanged("off");
        assertEquals("Cam 1", removed.get(0));
    }
}
