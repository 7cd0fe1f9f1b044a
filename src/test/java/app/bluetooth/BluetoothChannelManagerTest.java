/*
 * Builds a channel manager on Robolectric's shadow Bluetooth adapter, with the adapter enabled and
 * the remote device bonded. It checks that right after doConnect the manager reports CONNECTING,
 * then closes it.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import com.garmin.android.lib.bluetooth.ConnectionState;
import com.garmin.android.lib.streams.AsyncStreamFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BluetoothChannelManagerTest {

    @Test
    public void connectingWhileOnlyTheAcceptorRuns() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:05:4F:12:34:56");
        // The bond state is set on the shadow before the manager is built, so the manager gets a
        // device that is already paired.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothChannelManager manager = new BluetoothChannelManager(adapter, new AsyncStreamFactory(), device);

        // the acceptor starts; the connector follows once the acceptor is working
        manager.doConnect();

        // This is read straight after doConnect and no looper is idled, so it shows the state
        // while the connect attempt has only begun.
        assertEquals(ConnectionState.CONNECTING, manager.connectionState());
        // close runs only when the assertion passes, because a failed assertEquals throws first.
        manager.close();
    }
}
