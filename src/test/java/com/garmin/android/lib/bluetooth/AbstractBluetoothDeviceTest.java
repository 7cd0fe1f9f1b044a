/*
 * Robolectric test that a Bluetooth channel to a bonded device reports connecting and then
 * connected when it connects, and disconnecting and then disconnected when it is closed. Events
 * are added to a CopyOnWriteArrayList, and awaitEvents polls that list, idling the main looper
 * between checks, until the expected count arrives.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import com.garmin.android.lib.streams.AsyncStreamFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractBluetoothDeviceTest {

    /**
     * Polls up to 100 times, 20 ms apart, which is about two seconds in all, and returns early
     * once count events are in. It never fails on timeout; the final assertion does that.
     */
    private static void awaitEvents(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void channelReportsEachStepOfConnectAndDisconnect() throws Exception {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // The adapter is enabled and the device marked as bonded before the channel is built.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:05:4F:12:34:56");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        List<String> events = new CopyOnWriteArrayList<>();
        BluetoothChannel channel = new BluetoothChannel(adapter, new AsyncStreamFactory(), device,
                BluetoothProtocols.BluetoothProtocol.DezlClient);

        // Labelled by what the connection manager does with each callback.
        channel.connect(new DeviceConnectionListenerAdapter() {
            @Override
            public void onDeviceConnecting(BluetoothDevice bluetoothDevice) {
                events.add("connecting");
            }

            @Override
            public void onConnectionSucceeded(BluetoothDevice bluetoothDevice) {
                events.add("connected");
            }

            @Override
            public void onConnectionFailed(BluetoothDevice bluetoothDevice) {
                events.add("connect failed");
            }

            @Override
            public void onDeviceFailed(BluetoothDevice bluetoothDevice) {
                events.add("disconnecting");
            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {
                events.add("disconnected, close and reconnect");
            }
        });
        // The channel is closed only after two events, so the disconnect follows a completed
        // connect.
        awaitEvents(events, 2);
        channel.close();
        awaitEvents(events, 4);

        // The list must match exactly: any "connect failed" entry, an extra event or a change of
        // order fails the test.
        assertEquals(Arrays.asList("connecting", "connected", "disconnecting", "disconnected, close and reconnect"), events);
    }
}
