/*
 * Checks that GeckoConnectionManager starts a KomodoConnection for the one device its protocol
 * lookup accepts, and reports failure through the listener for any other device or once the
 * manager is stopped. setUp builds a fresh manager for each test over Robolectric's default
 * adapter, a lifecycle owner and a log interface whose four levels write tagged lines into log.
 * The listener writes outcomes into results, so each test makes one connect call and then asserts
 * on these two lists.
 */
package app.bluetooth.komodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.lib.bluetooth.BluetoothLogIntf;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;
import com.garmin.android.lib.bluetooth.BroadcastReceiverHelper;
import com.garmin.android.lib.bluetooth.DeviceConnectionListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Connecting the app to a paired Komodo (a Lex-protocol device) through the Gecko connection manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeckoConnectionManagerTest {
    /**
     * Only KOMODO maps to a Lex protocol in setUp; OTHER differs in its last byte and maps to
     * null.
     */
    private static final String KOMODO = "00:11:22:33:44:55";
    private static final String OTHER = "00:11:22:33:44:66";

    private final List<String> log = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private GeckoConnectionManager manager;
    private BluetoothAdapter adapter;

    private final DeviceConnectionListener listener = new DeviceConnectionListener() {
        public void onConnectionFailed(BluetoothDevice device) { results.add("failed " + device.getAddress()); }
        public void onConnectionSucceeded(BluetoothDevice device) { results.add("connected " + device.getAddress()); }
    };

    @Before
    public void setUp() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Each log level gets its own prefix, so a line in log shows which level the manager used:
        // a line starting with "start " is an info message.
        BluetoothLogIntf foreground = new BluetoothLogIntf() {
            public void logDebug(String m) { log.add("stop " + m); }
            public void logInfo(String m) { log.add("start " + m); }
            public void logWarning(String m) { log.add("connected " + m); }
            public void logError(String m) { log.add("lost " + m); }
        };
        // createUnsafe skips the main-thread check that LifecycleRegistry otherwise makes; the
        // registry stays in its initial state and is never moved.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        // After the factory come a lookup that gives the Dezl Lex protocol for KOMODO and null for
        // every other address, and a device test that accepts every device.
        manager = new GeckoConnectionManager(adapter, null, foreground, new KomodoConnectionFactory(adapter, foreground),
                device -> KOMODO.equals(device.getAddress()) ? BluetoothProtocols.LexProtocol.Dezl : null,
                device -> true, BroadcastReceiverHelper.getInstance(), owner.getLifecycle());
    }

    @Test
    public void connectingToKomodoStartsItsConnection() {
        manager.connect(adapter.getRemoteDevice(KOMODO), listener);

        // Passing log as the failure message prints every recorded line when no info line names
        // KOMODO.
        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("start KomodoConnection_") && m.endsWith(KOMODO)));
        // Starting the connection is not yet success, so neither listener method has run.
        assertTrue(results.isEmpty());
    }

    @Test
    public void deviceWithoutLexProtocolFails() {
        manager.connect(adapter.getRemoteDevice(OTHER), listener);

        assertEquals(List.of("failed " + OTHER), results);
    }

    @Test
    public void stoppedManagerRefusesToConnect() {
        // After stop, connect reports failure at once, even for the device the lookup accepts.
        manager.stop();
        manager.connect(adapter.getRemoteDevice(KOMODO), listener);

        assertEquals(List.of("failed " + KOMODO), results);
    }
}
