/*
 * Checks the current-time responder. CurrentTimeManager registers itself on a GfdiConnection for
 * one device, and the device stub then sends 5052 requests. A valid request gets a 20-byte ACK
 * payload that echoes the request's four bytes and carries the time in device seconds. A request
 * that is too short gets a LENGTH_ERROR status.
 */
package app.rensalia.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gdi.transport.FrameStatus;
import app.gdi.transport.RetryPolicy;
import app.rensalia.GfdiConnection;
import app.rensalia.GfdiDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;

import kotlinx.coroutines.Dispatchers;
import stream.GfdiReader;
import stream.GfdiWriter;
import stubs.device.GfdiDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CurrentTimeManagerTest {
    private static final String ADDRESS = "AA:BB:CC:DD:EE:04";
    private GfdiDevice device;
    private GfdiConnection connection;

    @Before
    public void setUp() {
        device = GfdiDevice.overPipes();
        connection = new GfdiConnection(new GfdiReader(device.hostInput(), null),
                new GfdiWriter(device.hostOutput(), null, null), ADDRESS, new RetryPolicy(2, 5000L), null, null,
                Dispatchers.getDefault());
        // Registration comes before open, so the handler is in place when the first frame is read.
        new CurrentTimeManager().register(new GfdiDeviceInfo(ADDRESS, 1L, 3000, "Cam", 250, false, 0,
                Collections.emptySet(), null, null, Collections.emptySet(), false, null, 113), connection);
        connection.open();
    }

    @After
    public void tearDown() {
        connection.shutdown();
        device.close();
    }

    @Test
    public void currentTimeRequestIsAnsweredWithTheClock() throws Exception {
        device.send(5052, new byte[]{1, 2, 3, 4});
        GfdiDevice.Frame reply = device.awaitResponse(5000);
        assertEquals(FrameStatus.ACK.getCode(), reply.status);
        // The 20 bytes begin with the four echoed request bytes, then the 4-byte time.
        assertEquals(20, reply.payload.length);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Arrays.copyOf(reply.payload, 4));
        // seconds since 1989-12-31 UTC
        long garminNow = System.currentTimeMillis() / 1000 - 631065600L;
        // Reads the 32-bit little-endian seconds after the echoed bytes as unsigned; the mask
        // keeps values past the int range positive.
        long sent = ByteBuffer.wrap(reply.payload, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
        // A 10-second window allows for the gap between the reply's clock read and this one.
        assertTrue(Math.abs(garminNow - sent) < 10);
    }

    @Test
    public void shortRequestGetsLengthError() throws Exception {
        // One byte, fewer than the four the reply would echo.
        device.send(5052, new byte[]{1});
        assertEquals(FrameStatus.LENGTH_ERROR.getCode(), device.awaitResponse(5000).status);
    }
}
