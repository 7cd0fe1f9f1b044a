/*
 * Drives RfcommConnection over a Robolectric Bluetooth socket, with a scripted GfdiDevice at the
 * far end. connect builds the connection and records its status callbacks; a ChannelSocketRunner
 * then hands the socket's streams to EngineChannel, which stands in for the engine. The byte test
 * writes a COBS-framed request through the channel's output stream, lets the remote answer it, and
 * reads the framed reply back from the input stream. The second test checks that an unbonded
 * device reaches SHUTDOWN without a socket ever being opened.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.garmin.android.lib.streams.AsyncInputStreamIntf;
import com.garmin.android.lib.streams.AsyncOutputStreamIntf;
import com.garmin.android.lib.streams.AsyncStreamFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cobs.CobsInputStream;
import cobs.CobsOutputStream;
import kotlin.Unit;
import stubs.device.GfdiDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RfcommConnectionTest {
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    /**
     * Thread-safe, since statuses can be appended while the test polls the list.
     */
    private final List<BluetoothConnectThread.ConnectionStatus> statuses = new CopyOnWriteArrayList<>();

    /** Stands in for the engine's channel: it only keeps the streams the platform hands it. */
    private static final class EngineChannel extends ChannelIntf {
        /**
         * Volatile, so a stream set from any thread is visible to the test's later reads.
         */
        volatile AsyncInputStreamIntf input;
        volatile AsyncOutputStreamIntf output;

        @Override
        public void close() {
        }

        @Override
        public void read(ChannelClientIntf aCallback) {
        }

        @Override
        public void setInputStream(AsyncInputStreamIntf aInputStream) {
            input = aInputStream;
        }

        @Override
        public void setOutputStream(AsyncOutputStreamIntf aOutputStream) {
            output = aOutputStream;
        }

        @Override
        public void write(byte[] aData, ChannelClientIntf aCallback) {
        }
    }

    @Before
    public void setUp() {
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice("00:05:4F:12:34:56");
    }

    /**
     * Every status is cast to ConnectionStatus and recorded; the callback returns kotlin Unit, as
     * the constructor's function type needs.
     */
    private RfcommConnection connect(ChannelSocketRunner runner) {
        return new RfcommConnection(adapter, BluetoothProtocols.BluetoothProtocol.DezlClient, runner, device,
                status -> {
                    statuses.add((BluetoothConnectThread.ConnectionStatus) status);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Polls about two seconds (100 × 20 ms) for the socket that the connection opens; returns null
     * if it never appears.
     */
    private static BluetoothSocket awaitSocket(RfcommConnection connection) throws InterruptedException {
        for (int i = 0; i < 100 && connection.getSocket() == null; i++) {
            Thread.sleep(20);
        }
        return connection.getSocket();
    }

    @Test
    public void bytesPassBothWaysOverTheSocket() throws Exception {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        ChannelSocketRunner runner = new ChannelSocketRunner("DezlClient", new AsyncStreamFactory());
        RfcommConnection connection = connect(runner);
        BluetoothSocket socket = awaitSocket(connection);
        assertNotNull(socket);
        // The remote reads what the phone writes from the socket's output sink, and writes its
        // replies into the socket's input feeder.
        GfdiDevice remote = new GfdiDevice(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        // Answers type 5050 with twice the payload's first byte, so the request's 21 becomes 42.
        remote.answer(5050, payload -> new byte[]{(byte) (payload[0] * 2)});

        EngineChannel channel = new EngineChannel();
        // Runs only once the socket exists; the channel's input and output used below are set
        // through it.
        runner.startChannel(channel);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        byte[] request = GfdiDevice.message(5050, null, new byte[]{21});
        // The test does the framing itself, so the bytes handed to output.write are a whole wire
        // frame.
        new CobsOutputStream(wire).writeFrame(request, 0, request.length);
        assertTrue(channel.output.write(wire.toByteArray()));

        // Confirms the remote received a 5050 request before the reply is read.
        assertEquals(5050, remote.awaitRequest(5000).type);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // Reads until at least two bytes are held and the last one is zero, the COBS frame
        // delimiter, because a single read may return only part of a frame.
        while (answer.size() < 2 || answer.toByteArray()[answer.size() - 1] != 0) {
            answer.write(channel.input.read(1024));
        }
        // Removes the framing, leaving the raw message for the byte comparison.
        byte[] reply = new CobsInputStream(new ByteArrayInputStream(answer.toByteArray())).readPacket();
        // response (5000) to 5050, status ACK, payload 42
        assertArrayEquals(GfdiDevice.message(5000, null, new byte[]{(byte) 0xBA, 0x13, 0, 42}), reply);

        // Statuses are checked after idling the main looper, so queued ones have been delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statuses.contains(BluetoothConnectThread.ConnectionStatus.CONNECTING));
        assertTrue(statuses.contains(BluetoothConnectThread.ConnectionStatus.SOCKET_CONNECTED));
        connection.shutdown();
        remote.close();
    }

    @Test
    public void unbondedDeviceIsNotConnected() throws Exception {
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        RfcommConnection connection = connect(new ChannelSocketRunner("DezlClient", new AsyncStreamFactory()));
        // Up to 100 rounds of 20 ms, idling the looper each round, until SHUTDOWN is recorded.
        for (int i = 0; i < 100 && !statuses.contains(BluetoothConnectThread.ConnectionStatus.SHUTDOWN); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(statuses.contains(BluetoothConnectThread.ConnectionStatus.SHUTDOWN));
        // With no OPENING_SOCKET status and no socket, the unbonded device is given up before any
        // socket is opened.
        assertFalse(statuses.contains(BluetoothConnectThread.ConnectionStatus.OPENING_SOCKET));
        assertEquals(null, connection.getSocket());
    }
}
