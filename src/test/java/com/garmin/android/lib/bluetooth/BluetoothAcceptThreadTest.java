/*
 * Checks that BluetoothAcceptThread passes on only the expected device's socket. The thread
 * listens on the adapter for the given protocol, hands accepted sockets to a handler and reports
 * ConnectionStatus values through a callback. The test waits for the thread's listening socket to
 * appear, then connects a stranger and the expected device through Robolectric shadows. It feeds
 * one byte and expects the handler to read it, and the statuses to include both the rejection and
 * the connection.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BluetoothAcceptThreadTest {

    @Test
    public void onlyTheExpectedDeviceIsAccepted() throws Exception {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // The adapter is enabled on the shadow before the thread is created.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice expected = adapter.getRemoteDevice("00:05:4F:12:34:56");
        BluetoothDevice stranger = adapter.getRemoteDevice("00:05:4F:00:00:09");
        shadowOf(expected).setBondState(BluetoothDevice.BOND_BONDED);
        List<BluetoothConnectThread.ConnectionStatus> statuses = new CopyOnWriteArrayList<>();
        // The handler's byte goes through a blocking queue so the test can wait for it with a
        // timeout.
        BlockingQueue<Integer> firstByte = new LinkedBlockingQueue<>();
        BluetoothProtocols.BluetoothProtocol protocol = BluetoothProtocols.BluetoothProtocol.DezlServer;

        // The handler reads one byte from the accepted socket and queues it; failures are rethrown
        // unchecked because the lambda returns kotlin Unit and cannot declare checked exceptions.
        BluetoothAcceptThread acceptor = new BluetoothAcceptThread(adapter, protocol, socket -> {
            try {
                firstByte.add(socket.getInputStream().read());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return Unit.INSTANCE;
        }, expected, status -> {
            statuses.add(status);
            return Unit.INSTANCE;
        });

        // the thread's listening socket (kept private by the thread)
        Field field = BluetoothAcceptThread.class.getDeclaredField("serverSocket");
        field.setAccessible(true);
        BluetoothServerSocket server = null;
        // Polls up to 100 times at 20 ms, about two seconds, because the socket is created on the
        // thread; server stays null if it never appears.
        for (int i = 0; i < 100 && (server = (BluetoothServerSocket) field.get(acceptor)) == null; i++) {
            Thread.sleep(20);
        }
        // The stranger connects first and must be turned away as UNEXPECTED_DEVICE before the
        // expected device is accepted.
        shadowOf(server).deviceConnected(stranger);
        BluetoothSocket socket = shadowOf(server).deviceConnected(expected);
        shadowOf(socket).getInputStreamFeeder().write(7);
        // Waits up to five seconds; null here means the handler never read the fed byte.
        assertEquals(Integer.valueOf(7), firstByte.poll(5, TimeUnit.SECONDS));

        // The looper is idled before the status checks so that any status posted to it has been
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statuses.contains(BluetoothConnectThread.ConnectionStatus.UNEXPECTED_DEVICE));
        assertTrue(statuses.contains(BluetoothConnectThread.ConnectionStatus.SOCKET_CONNECTED));
        // Stops the thread so it does not keep listening after the test.
        acceptor.shutdown();
    }
}
