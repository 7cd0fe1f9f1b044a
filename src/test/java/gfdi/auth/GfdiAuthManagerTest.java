/*
 * Runs the authentication manager against a simulated device connected through in-memory pipes.
 * Each test builds a fresh device, a GfdiConnection over its reader and writer, and a
 * GfdiAuthManager on that connection, then opens the connection. The device side sends request
 * frames by type and awaits the host's responses or requests. The tests cover passkey pairing with
 * matching and non-matching keys, an unsupported passkey mode, a short auth request, an
 * out-of-band key request, and an Xxtea round trip.
 */
package gfdi.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gdi.transport.FrameStatus;
import app.gdi.transport.RetryPolicy;
import app.rensalia.GfdiConnection;
import com.garmin.android.lib.gfdi.BondingKeyStore;
import com.garmin.gfdi.GfdiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import kotlinx.coroutines.Dispatchers;
import stream.GfdiReader;
import stream.GfdiWriter;
import stubs.device.GfdiDevice;
import testing.Suspending;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GfdiAuthManagerTest {
    /**
     * The same address is given to the connection, the manager and the device's pairing, so all
     * three derive the key material for one peer.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    /** Passkey request: status, timeout (u16), two reserved bytes, mode 1 (key generation with the zero key). */
    private static final byte[] PASSKEY_MODE_1 = {0, 30, 0, 0, 0, 1};

    private GfdiDevice device;
    private GfdiConnection connection;
    private GfdiAuthManager auth;

    @Before
    public void setUp() {
        device = GfdiDevice.overPipes();
        // A RetryPolicy of 2 with 5000 ms; the connection's coroutines run on the default
        // dispatcher, apart from the test thread.
        connection = new GfdiConnection(new GfdiReader(device.hostInput(), null),
                new GfdiWriter(device.hostOutput(), null, null), ADDRESS, new RetryPolicy(2, 5000L), null, null,
                Dispatchers.getDefault());
        auth = new GfdiAuthManager(ADDRESS, connection, new BondingKeyStore(), null);
        // The connection is opened last, once the manager has been built on it.
        connection.open();
    }

    @After
    public void tearDown() {
        // The connection is shut down before the device's pipes are closed.
        connection.shutdown();
        device.close();
    }

    /**
     * Other requests the host sends are skipped until the verdict frame of type 5106 arrives. If 5
     * seconds pass without one, null is returned, so the caller's .payload fails.
     */
    private GfdiDevice.Frame verdict() throws InterruptedException {
        GfdiDevice.Frame request;
        do {
            request = device.awaitRequest(5000);
        } while (request != null && request.type != 5106);
        return request;
    }

    @Test
    public void deviceWithTheRightKeyIsAccepted() throws Exception {
        // A zero key matches what mode 1 expects, so this device should pass.
        device.pairWithPasskey(new byte[16], ADDRESS);
        device.send(5103, PASSKEY_MODE_1);
        GfdiDevice.Frame reply = device.awaitResponse(5000);
        assertEquals(FrameStatus.ACK.getCode(), reply.status);
        // The host acknowledges the passkey request with the two payload bytes 0 and 0xFF.
        assertArrayEquals(new byte[]{0, (byte) 0xFF}, reply.payload);
        // A verdict payload of 0 means accepted; the wrong-key test expects 1.
        assertArrayEquals(new byte[]{0}, verdict().payload);
    }

    @Test
    public void deviceWithAWrongKeyIsRefused() throws Exception {
        byte[] wrongKey = new byte[16];
        Arrays.fill(wrongKey, (byte) 1);
        device.pairWithPasskey(wrongKey, ADDRESS);
        device.send(5103, PASSKEY_MODE_1);
        assertArrayEquals(new byte[]{1}, verdict().payload);
        try {
            // Suspending.await runs the scope's suspend await from the test thread; the session's
            // failure arrives as GfdiException.
            Suspending.await(c -> auth.getScope().await(c));
        } catch (GfdiException e) {
            assertTrue(e.getMessage().contains("did not match"));
            // Returning here keeps a correct failure from reaching the AssertionError below.
            return;
        }
        throw new AssertionError("session did not fail");
    }

    @Test
    public void unsupportedPasskeyModeFailsTheSession() throws Exception {
        // The reply to the device races with the session's failure, which cancels its sender; only
        // the failure is certain.
        device.send(5103, new byte[]{0, 30, 0, 0, 0, 7});
        try {
            Suspending.await(c -> auth.getScope().await(c));
            // This AssertionError is not a GfdiException, so it passes through the catch and fails
            // the test.
            throw new AssertionError("session did not fail");
        } catch (GfdiException e) {
            assertTrue(e.getMessage().contains("Unsupported passkey mode"));
        }
    }

    @Test
    public void shortAuthRequestGetsLengthError() throws Exception {
        // A two-byte auth request is shorter than the host accepts, so it is answered with a
        // length error rather than handled.
        device.send(5101, new byte[]{0, 1});
        assertEquals(FrameStatus.LENGTH_ERROR.getCode(), device.awaitResponse(5000).status);
    }

    @Test
    public void outOfBandKeyGetsNotSupported() throws Exception {
        // A 16-byte out-of-band key request is answered as unknown or not supported.
        device.send(5112, new byte[16]);
        assertEquals(FrameStatus.UNKNOWN_OR_NOT_SUPPORTED.getCode(), device.awaitResponse(5000).status);
    }

    @Test
    public void xxteaDecryptsWhatItEncrypted() {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] plain = "sixteen byte msg".getBytes();
        byte[] sealed = Xxtea.encrypt(plain, key, false);
        // The sealed bytes must differ from the plain text, or the round trip below would pass
        // even without encryption.
        assertTrue(!Arrays.equals(plain, sealed));
        assertArrayEquals(plain, Xxtea.decryptRange(sealed, 0, sealed.length, key, false));
    }
}
