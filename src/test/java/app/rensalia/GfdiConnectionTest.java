/*
 * Exercises GfdiConnection over a pipe pair with a device stub at the far end. Each test gets a
 * connection from open, and tearDown shuts down whichever pair was opened last; the retry test
 * closes the first pair and reopens with a short policy. The tests cover requests in both
 * directions and frames damaged in CRC, length or COBS encoding. They also cover a request with no
 * registered handler, a NAK refusal and retries that run out.
 */
package app.rensalia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.gdi.transport.FrameStatus;
import app.gdi.transport.RetryPolicy;
import com.garmin.gfdi.ResponseStatusException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import operation.queue.ResponseSender;
import stream.GfdiReader;
import stream.GfdiWriter;
import stubs.device.GfdiDevice;
import testing.Suspending;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GfdiConnectionTest {
    private GfdiDevice device;
    private GfdiConnection connection;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    /**
     * Builds a fresh device stub and connection and opens it; any earlier pair must be shut down
     * first, as the retry test does.
     */
    private void open(RetryPolicy policy) {
        device = GfdiDevice.overPipes();
        connection = new GfdiConnection(new GfdiReader(device.hostInput(), null),
                new GfdiWriter(device.hostOutput(), null, null), "AA:BB:CC:DD:EE:FF", policy, null, null,
                Dispatchers.getDefault());
        connection.open();
    }

    @Before
    public void setUp() {
        open(new RetryPolicy(2, 5000L));
    }

    @After
    public void tearDown() {
        connection.shutdown();
        device.close();
    }

    @Test
    public void bytesPassBothWaysBetweenHostAndDevice() throws Exception {
        // device -> host: a request reaches its handler and the handler's answer goes back
        connection.registerListener(5024, (messageId, payload, responder) ->
                ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, new byte[]{payload[1], payload[0]}));
        device.send(5024, new byte[]{1, 0});
        GfdiDevice.Frame response = device.awaitResponse(5000);
        // answeredType names the message type the response answers.
        assertEquals(5024, response.answeredType);
        assertEquals(FrameStatus.ACK.getCode(), response.status);
        assertArrayEquals(new byte[]{0, 1}, response.payload);

        // host -> device: a request is sent and the device's ACK payload returned
        device.answer(5050, payload -> new byte[]{(byte) (payload[0] + 1), 0});
        // decode sends the request and suspends until the device's ACK payload arrives.
        byte[] answer = Suspending.await(c -> connection.decode(5050, new byte[]{41}, c));
        assertArrayEquals(new byte[]{42, 0}, answer);
    }

    @Test
    public void damagedFramesAreAnsweredWithTheirStatus() throws Exception {
        byte[] badCrc = GfdiDevice.message(5024, null, new byte[]{1, 2, 3});
        // XOR with 0x55 changes the frame's last byte, spoiling the CRC while leaving the length
        // alone.
        badCrc[badCrc.length - 1] ^= 0x55;
        device.sendRaw(badCrc);
        GfdiDevice.Frame response = device.awaitResponse(5000);
        // For a frame that fails its CRC, the response names type 65535, the all-ones 16-bit
        // value, rather than 5024.
        assertEquals(65535, response.answeredType);
        assertEquals(FrameStatus.CRC_ERROR.getCode(), response.status);

        byte[] badLength = GfdiDevice.message(5024, null, new byte[]{1, 2, 3});
        // Overwriting the first byte with 20 changes the length the frame claims, so it no longer
        // matches the bytes sent.
        badLength[0] = 20;
        device.sendRaw(badLength);
        assertEquals(FrameStatus.LENGTH_ERROR.getCode(), device.awaitResponse(5000).status);

        // a frame whose COBS code promises more bytes than it holds
        device.sendWire(new byte[]{0, 0x09, 0x11, 0});
        assertEquals(FrameStatus.COBS_DECODER_ERROR.getCode(), device.awaitResponse(5000).status);
    }

    @Test
    public void requestWithoutHandlerIsAnsweredUnknown() throws Exception {
        // No listener is registered for 5099.
        device.send(5099, new byte[]{1});
        GfdiDevice.Frame response = device.awaitResponse(5000);
        assertEquals(5099, response.answeredType);
        assertEquals(FrameStatus.UNKNOWN_OR_NOT_SUPPORTED.getCode(), response.status);
    }

    @Test
    public void requestRefusedWithNakFails() throws Exception {
        // The stub gives no answer of its own for 5050; the thread below replies with a NAK and an
        // empty payload instead.
        device.answer(5050, payload -> null);
        new Thread(() -> {
            try {
                device.respond(device.awaitRequest(5000), FrameStatus.NAK.getCode(), new byte[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        try {
            // The NAK surfaces as a ResponseStatusException carrying the status; a normal return
            // reaches fail().
            Suspending.await(c -> connection.decode(5050, new byte[]{1}, c));
            fail();
        } catch (ResponseStatusException e) {
            assertEquals(FrameStatus.NAK, e.getStatus());
        }
    }

    @Test
    public void unansweredRequestIsRetriedThenFails() throws Exception {
        connection.shutdown();
        device.close();
        // One retry with a 200 ms wait, so the request gives up quickly.
        open(new RetryPolicy(1, 200L));
        try {
            Suspending.await(c -> connection.decode(5050, new byte[]{1}, c));
            fail();
        } catch (IOException e) {
            // first write plus one retry
            assertEquals(5050, device.awaitRequest(1000).type);
            assertEquals(5050, device.awaitRequest(1000).type);
            // Two 5050 requests arrived, and the null after 100 ms shows there was no third.
            assertNull(device.awaitRequest(100));
        }
    }
}
