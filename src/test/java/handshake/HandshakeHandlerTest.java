/*
 * Plays the device side of a handshake against the real handler over piped streams. The stub
 * device sends its information frame and the host acknowledges it. Then both sides trade feature
 * bitmasks in message 5050, after which the handler's job yields the device info or fails. Each
 * test builds a fresh connection, and the handler's app config holds one GfdiConfig listing
 * PRODUCT, the same product the fake device reports.
 */
package handshake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.config.DezlAppConfig;
import app.gdi.transport.FitMessageHandler;
import app.gdi.transport.FrameStatus;
import app.gdi.transport.RetryPolicy;
import app.rensalia.GfdiConnection;
import app.rensalia.GfdiDeviceInfo;
import com.garmin.android.lib.gfdi.GfdiConfig;
import com.garmin.gfdi.ResponseStatusException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import kotlinx.coroutines.Dispatchers;
import stream.GfdiReader;
import stream.GfdiWriter;
import stubs.device.GfdiDevice;
import testing.Suspending;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandshakeHandlerTest {
    /**
     * Product number reported by the fake device and also listed in the handler's config; written
     * little-endian into the information frame.
     */
    private static final int PRODUCT = 3000;
    private GfdiDevice device;
    private GfdiConnection connection;
    private HandshakeHandler handshake;

    @Before
    public void setUp() {
        device = GfdiDevice.overPipes();
        connection = new GfdiConnection(new GfdiReader(device.hostInput(), null),
                new GfdiWriter(device.hostOutput(), null, null), "AA:BB:CC:DD:EE:02", new RetryPolicy(2, 5000L), null,
                null, Dispatchers.getDefault());
        // The third argument, {3, 12}, is the host's own feature set; the first test expects
        // exactly these bits in the host's 5050 reply.
        GfdiConfig config = new GfdiConfig(Collections.emptyList(), Collections.emptyList(),
                new HashSet<>(Arrays.asList(3, 12)), Collections.singleton(PRODUCT));
        handshake = new HandshakeHandler("AA:BB:CC:DD:EE:02", connection, new FitMessageHandler(connection),
                new DezlAppConfig(Collections.singleton(config)));
        connection.open();
    }

    @After
    public void tearDown() {
        connection.shutdown();
        device.close();
    }

    /** Device information (5024): protocol 113, product, unit id, software 250, packet size, names, no dual pairing. */
    private static byte[] deviceInformation() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Little-endian fields: 113,0 is protocol 113; PRODUCT 3000 = 0x0BB8 gives 0xB8,0x0B; 1..4
        // is the unit id; 250,0 the software version; 0,4 is packet size 0x0400 = 1024.
        byte[] head = {113, 0, (byte) (PRODUCT & 0xFF), (byte) (PRODUCT >> 8), 1, 2, 3, 4, (byte) 250, 0, 0, 4};
        out.write(head, 0, head.length);
        // Each name is a length byte followed by its UTF-8 bytes; the first test expects the
        // device name to be the second and third joined by a space.
        for (String s : new String[]{"dev", "Cam", "Mini"}) {
            out.write(s.length());
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        out.write(0);
        return out.toByteArray();
    }

    @Test
    public void handshakeCompletesWithTheDevicesConfiguration() throws Exception {
        // Any 5050 request from the host gets an empty answer, so the host's configuration send
        // can complete in this test.
        device.answer(5050, payload -> new byte[0]);
        device.send(5024, deviceInformation());
        // The first frame back must be the ACK to the information frame; its payload starts with
        // 0x71, the same 113 the device sent as protocol.
        GfdiDevice.Frame hostInfo = device.awaitResponse(5000);
        assertEquals(FrameStatus.ACK.getCode(), hostInfo.status);
        assertEquals(0x71, hostInfo.payload[0]);

        // A byte count of 2, then mask bytes least significant first: 0x08 sets bit 3 and 0x01 in
        // the second byte sets bit 8, and both appear in the capabilities checked below.
        device.send(5050, new byte[]{2, 0x08, 0x01});
        // Suspending turns the handler job's suspending await into a blocking call on the test
        // thread.
        GfdiDeviceInfo info = Suspending.await(c -> handshake.getJob().await(c));
        assertEquals(PRODUCT, info.getProductNumber());
        assertEquals("Cam Mini", info.getName());
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 8)), info.getCapabilities());
        // the host answered with its own supported features, bits 3 and 12
        GfdiDevice.Frame hostConfig;
        // Other host requests may arrive first, so frames are skipped until the 5050 reply turns
        // up.
        do {
            hostConfig = device.awaitRequest(5000);
        } while (hostConfig.type != 5050);
        // Bits 3 and 12 encode as 0x08 in byte 0 and 0x10 (bit 4 of byte 1) after the count 2.
        assertArrayEquals(new byte[]{2, 0x08, 0x10}, hostConfig.payload);
        // packet size 1024 less 5 COBS and 8 header bytes
        assertEquals(1011, connection.getMaxPacketSize());
    }

    @Test
    public void truncatedDeviceInformationGetsLengthError() throws Exception {
        // Only three bytes, far short of the fixed fields deviceInformation writes, so the host
        // answers with LENGTH_ERROR instead of ACK.
        device.send(5024, new byte[]{113, 0, 1});
        assertEquals(FrameStatus.LENGTH_ERROR.getCode(), device.awaitResponse(5000).status);
    }

    @Test
    public void refusedHostConfigurationFailsTheHandshake() throws Exception {
        device.send(5024, deviceInformation());
        // The ACK is read and dropped; only the configuration exchange matters in this test.
        device.awaitResponse(5000);
        // Count 1 with bit 3 set; no answer is registered for 5050 here, so the test replies to
        // the host's request by hand.
        device.send(5050, new byte[]{1, 0x08});
        GfdiDevice.Frame hostConfig;
        do {
            hostConfig = device.awaitRequest(5000);
        } while (hostConfig.type != 5050);
        // Refusing the host's configuration frame with NAK makes the handshake job end in failure.
        device.respond(hostConfig, FrameStatus.NAK.getCode(), new byte[0]);
        try {
            Suspending.await(c -> handshake.getJob().await(c));
            fail();
        } catch (ResponseStatusException e) {
            assertEquals(FrameStatus.NAK, e.getStatus());
        }
    }
}
