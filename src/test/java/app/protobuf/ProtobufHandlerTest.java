/*
 * Runs ProtobufHandler over a real GfdiConnection whose far end is a piped device stub, trading
 * protobuf Smart messages inside chunk frames. Type 5043 carries requests and 5044 responses. Each
 * chunk is acknowledged with an 8-byte chunk ACK that echoes its id and offset. The tests check
 * that a device request reaches a listener and its reply returns under the same id. They also
 * check that a host request resolves when the device answers, and that short or stray chunks are
 * refused.
 */
package app.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gdi.transport.FrameStatus;
import app.proto.smart.SmartProtoUtils;
import app.gdi.transport.RetryPolicy;
import app.rensalia.GfdiConnection;
import app.time.Clock;
import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDISmartProto.Smart;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import stream.GfdiReader;
import stream.GfdiWriter;
import stubs.device.GfdiDevice;
import testing.Suspending;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtobufHandlerTest {
    /** A Smart message carrying only field 1 (varint, unregistered) with the given value. */
    private static byte[] smartBytes(int value) {
        // 0x08 is the protobuf tag of field 1 as a varint, and the value follows as one byte; a
        // value of 128 or more would set the continuation bit and leave the varint unfinished.
        return new byte[]{0x08, (byte) value};
    }

    private static Smart smart(int value) {
        try {
            return Smart.parseFrom(smartBytes(value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One protobuf chunk: id, offset, total length, chunk length, data. */
    private static byte[] chunk(int id, byte[] data) {
        // The 14-byte header is a 2-byte id and three 4-byte ints, all little-endian. An offset of
        // 0 and a total length equal to the chunk length make each message one whole chunk.
        ByteBuffer b = ByteBuffer.allocate(14 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) id).putInt(0).putInt(data.length).putInt(data.length).put(data);
        return b.array();
    }

    /** The 8-byte chunk ACK: id, offset, a rejected flag and the result code. */
    private static byte[] chunkAck(byte[] chunk, int rejected, int code) {
        // The ACK's first six bytes are copied from the chunk: the 2-byte id and the 4-byte
        // offset.
        byte[] ack = Arrays.copyOf(chunk, 8);
        ack[6] = (byte) rejected;
        ack[7] = (byte) code;
        return ack;
    }

    /**
     * Filled with the Smart extensions in setUp and given to the handler and to parseFrom below,
     * so the core service extension can be read from parsed messages.
     */
    private final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    private GfdiDevice device;
    private GfdiConnection connection;
    private ProtobufHandler handler;
    /**
     * A scope on the default dispatcher, used to send the listener's reply outside the request
     * callback.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @Before
    public void setUp() {
        device = GfdiDevice.overPipes();
        connection = new GfdiConnection(new GfdiReader(device.hostInput(), null),
                new GfdiWriter(device.hostOutput(), null, null), "AA:BB:CC:DD:EE:03", new RetryPolicy(2, 5000L), null,
                null, Dispatchers.getDefault());
        SmartProtoUtils.registerExtensions(registry);
        handler = new ProtobufHandler("AA:BB:CC:DD:EE:03", connection, registry, null, 5000L,
                Clock.Companion.system());
        // Once open, the device stub answers every 5043 and 5044 frame the host sends with a chunk
        // ACK that is neither rejected nor carries an error code.
        connection.open();
        device.answer(5043, payload -> chunkAck(payload, 0, 0));
        device.answer(5044, payload -> chunkAck(payload, 0, 0));
    }

    @After
    public void tearDown() {
        connection.shutdown();
        device.close();
    }

    @Test
    public void requestsAndResponsesReachTheirHandlers() throws Exception {
        // the device's feature-capabilities request reaches the listener, whose answer goes back
        // as 5044 under the same id
        BlockingQueue<GDICore.CoreService> received = new LinkedBlockingQueue<>();
        handler.addListener(new RequestHandler() {
            @Override
            public boolean handleRequest(Smart smart, RequestHandler responder) {
                GDICore.CoreService core = SmartProtoUtils.extractCoreService(smart);
                // Anything that is not a feature capabilities request returns false, declining it.
                if (core == null || !core.hasFeatureCapabilitiesRequest()) {
                    return false;
                }
                received.add(core);
                Smart reply = SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                        .setFeatureCapabilitiesResponse(GDICore.FeatureCapabilitiesResponse.getDefaultInstance()));
                // The reply goes out from a new coroutine because responder.handleRequest is a
                // suspend call and this method is not, so the listener can return true at once.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, c) -> responder.handleRequest(reply, c));
                return true;
            }
        });
        byte[] request = chunk(7, SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                .setFeatureCapabilitiesRequest(GDICore.FeatureCapabilitiesRequest.getDefaultInstance())).toByteArray());
        device.send(5043, request);
        // The host's ACK echoes the request's id and offset, with rejected 0 and code 0.
        assertArrayEquals(chunkAck(request, 0, 0), device.awaitResponse(5000).payload);
        assertTrue(received.poll(5, TimeUnit.SECONDS).hasFeatureCapabilitiesRequest());
        GfdiDevice.Frame answer;
        // Host frames of other types are skipped until the 5044 reply arrives.
        do {
            answer = device.awaitRequest(5000);
        } while (answer.type != 5044);
        // The low byte of the little-endian id; 7 fits in it.
        assertEquals(7, answer.payload[0]);
        // The Smart message starts after the 14-byte chunk header, and the registry lets the core
        // service extension be read.
        Smart answered = Smart.parseFrom(Arrays.copyOfRange(answer.payload, 14, answer.payload.length), registry);
        assertTrue(SmartProtoUtils.extractCoreService(answered).hasFeatureCapabilitiesResponse());

        // the host's request is answered by the device's 5044 with the request's id
        new Thread(() -> {
            try {
                GfdiDevice.Frame sent;
                do {
                    sent = device.awaitRequest(5000);
                } while (sent.type != 5043);
                // Rebuilds the little-endian 16-bit id the host chose; bytes 0x2A, 0x01 would give
                // 0x012A, or 298. The device's response must carry this same id.
                int id = (sent.payload[0] & 0xFF) | (sent.payload[1] & 0xFF) << 8;
                device.send(5044, chunk(id, smartBytes(9)));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Suspending.await runs the suspend request and blocks for its result, the device's Smart
        // with value 9.
        Smart response = Suspending.await(c -> handler.request(smart(8), c));
        assertArrayEquals(smartBytes(9), response.toByteArray());
    }

    @Test
    public void shortChunkGetsLengthError() throws Exception {
        // Three bytes are fewer than the 14-byte chunk header, so the frame status itself is
        // LENGTH_ERROR rather than a chunk ACK.
        device.send(5043, new byte[]{7, 0, 0});
        assertEquals(FrameStatus.LENGTH_ERROR.getCode(), device.awaitResponse(5000).status);
    }

    @Test
    public void responseForNoPendingRequestIsRejected() throws Exception {
        byte[] stray = chunk(99, smartBytes(1));
        // No host request used id 99, so the chunk ACK comes back with the rejected flag set and
        // the UNKNOWN_REQUEST_ID code.
        device.send(5044, stray);
        assertArrayEquals(chunkAck(stray, 1, ReceiveResult.UNKNOWN_REQUEST_ID.code()),
                device.awaitResponse(5000).payload);
    }
}
