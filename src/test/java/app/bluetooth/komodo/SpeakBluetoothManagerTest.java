/*
 * Runs the speaker session end to end under Robolectric. A bonded device's ACL-connected broadcast
 * reaches SpeakBluetoothManager, which opens a server socket, accepts the speaker's connection and
 * hands SpeakSession's stream to the client that EngineClients registered. The test then moves
 * bytes both ways between the shadow socket and that stream. Manager and session come from
 * getInstance and are shared with the application, so RunningApp.forget runs after the test. The
 * manager's background work is awaited by bounded sleep-and-poll loops.
 */
package app.bluetooth.komodo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.apps.app.spk.GeckoInputClientIntf;
import com.garmin.android.apps.app.spk.GeckoInputOutputClientIntf;
import com.garmin.android.apps.app.spk.GeckoOutputClientIntf;
import com.garmin.android.lib.streams.AsyncInputOutputStreamIntf;
import com.garmin.android.lib.streams.AsyncInputStreamIntf;
import com.garmin.android.lib.streams.AsyncOutputStreamIntf;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import stubs.screens.RunningApp;

/**
 * The voice speaker's session as the application runs it: a bonded speaker that connects makes the
 * app listen for it and connect back; once both links are up the session reports it is connected
 * and carries the speaker's requests to the engine's clients and their answers back. A bonded
 * device that is no speaker is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakBluetoothManagerTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    /** The engine's side of the session: takes the streams the session hands it. */
    private static final class EngineClients {
        /**
         * With a capacity of one, add throws IllegalStateException if a second stream arrives
         * before the test has taken the first.
         */
        final BlockingQueue<AsyncInputOutputStreamIntf> requests = new ArrayBlockingQueue<>(1);

        /**
         * Only the request client keeps anything; the notification receiver and sender are
         * registered with empty bodies.
         */
        void register(SpeakSession session) {
            session.setGeckoClient(new GeckoInputOutputClientIntf() {
                public void onConnect(AsyncInputOutputStreamIntf stream) { requests.add(stream); }
                public void onDisconnect() { }
            });
            session.setNotificationReceiver(new GeckoInputClientIntf() {
                public void onConnect(AsyncInputStreamIntf stream, String address) { }
                public void onDisconnect() { }
            });
            session.setNotificationSender(new GeckoOutputClientIntf() {
                public void setProtocolVersion(int version) { }
                public void onConnect(AsyncOutputStreamIntf stream) { }
                public void onDisconnect() { }
            });
        }
    }

    /**
     * The two devices in the test differ only in address and name, so the name set here is what
     * tells the speaker from the phone.
     */
    private static BluetoothDevice bonded(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setBondState(BluetoothDevice.BOND_BONDED);
        return device;
    }

    /**
     * The broadcast goes only to this app's package, and idling the main looper runs the receivers
     * before returning.
     */
    private static void aclConnected(BluetoothDevice device) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .setPackage(app.getPackageName()).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSpeakerConnectsAndItsMessagesReachTheEngine() throws Exception {
        // Fetching the application makes Robolectric create it, which runs the start-up that hands
        // the engine its session.
        RuntimeEnvironment.getApplication();
        // Bluetooth is switched on before the manager is fetched.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SpeakBluetoothManager speak = SpeakBluetoothManager.getInstance();
        // The application hands the engine the session (IocContainerIntf.setUp's seventh argument).
        Object handed = stubs.engine.Engine.staticArgs(com.garmin.android.apps.app.IocContainerIntf.class, "setUp")[6];
        assertSame(SpeakSession.getInstance(), handed);
        EngineClients engine = new EngineClients();
        engine.register((SpeakSession) handed);

        // A bonded phone that is no speaker connects: nothing starts.
        SpeakBluetoothManager.ConnectionState idle = speak.getState();
        aclConnected(bonded("00:05:4F:00:00:01", "Somebody's phone"));
        // Waits 300 ms for any background work the broadcast might start before checking that the
        // state has not changed.
        Thread.sleep(300);
        assertEquals(idle, speak.getState());

        BluetoothDevice speaker = bonded("00:05:4F:00:00:02", "Acme Voice 2");
        aclConnected(speaker);
        // The speaker connects to the service the app listens on (the radio's side, through
        // Robolectric's server socket).
        BluetoothSocket fromSpeaker = null;
        // serverSocket is private; reading it by reflection lets the test connect as soon as the
        // manager starts listening.
        java.lang.reflect.Field listening = SpeakBluetoothManager.class.getDeclaredField("serverSocket");
        listening.setAccessible(true);
        // Up to 100 tries 20 ms apart, about 2 s; deviceConnected queues a connection from the
        // speaker on the shadow server socket and returns the socket the manager will accept.
        for (int i = 0; i < 100 && fromSpeaker == null; i++) {
            Thread.sleep(20);
            BluetoothServerSocket server = (BluetoothServerSocket) listening.get(speak);
            fromSpeaker = server == null ? null : shadowOf(server).deviceConnected(speaker);
        }
        // Waits up to 5 s for the session to hand the request stream to the client, and gives null
        // on timeout.
        AsyncInputOutputStreamIntf stream = engine.requests.poll(5, TimeUnit.SECONDS);
        assertEquals(SpeakBluetoothManager.ConnectionState.eConnectedToSpeak, speak.getState());

        // The speaker's request reaches the engine, the engine's answer reaches the speaker.
        shadowOf(fromSpeaker).getInputStreamFeeder().write(new byte[]{1, 2, 3});
        shadowOf(fromSpeaker).getInputStreamFeeder().flush();
        byte[] request = new byte[0];
        // read(16) asks for up to 16 bytes; a null or empty result means nothing has arrived yet,
        // so it is reset and retried every 20 ms for up to about 2 s.
        for (int i = 0; i < 100 && request.length == 0; i++) {
            request = stream.read(16);
            if (request == null || request.length == 0) {
                request = new byte[0];
                Thread.sleep(20);
            }
        }
        assertArrayEquals(new byte[]{1, 2, 3}, request);
        stream.write(new byte[]{9, 8});
        // The sink yields the bytes the app wrote to the socket.
        InputStream toSpeaker = shadowOf(fromSpeaker).getOutputStreamSink();
        byte[] answer = new byte[2];
        assertEquals(2, toSpeaker.read(answer));
        assertArrayEquals(new byte[]{9, 8}, answer);
        // Stops the manager that this test started.
        speak.shutdown();
    }
}
