package app.gdi.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.DezlCommunicatorFactory;
import app.proto.smart.SmartProtoUtils;
import com.garmin.android.lib.gfdi.GfdiDataObserverIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufReceiverIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufResponseIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufResponseObserverIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufSenderIntf;
import com.garmin.android.lib.gfdi.GfdiReceiverIntf;
import com.garmin.android.lib.gfdi.GfdiSendIntf;
import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDISmartProto.Smart;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.device.GfdiDevice;

/**
 * The device session as the app joins it: the engine asks the communicator factory for a
 * communicator over its raw send and receive paths, the router runs GfdiSession.connectStreams,
 * and the device stand-in does the handshake and then sends protobuf requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GfdiSessionTest {
    /**
     * Split into two little-endian bytes of the device information: 3126 is 0x0C36, giving 0x36
     * followed by 0x0C.
     */
    private static final int PRODUCT = 3126;
    private static final String ADDRESS = "AA:BB:CC:DD:EE:04";

    /**
     * Host writes go into hostOutput, and the device's bytes are read from hostInput.
     */
    private final GfdiDevice device = GfdiDevice.overPipes();
    private final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    /**
     * Filled by the app's protobuf receiver; the test polls it and checks that exactly one message
     * arrives.
     */
    private final BlockingQueue<byte[]> toApp = new LinkedBlockingQueue<>();
    /**
     * The reader thread, started only when the router adds its observer; it stays null if that
     * never happens.
     */
    private Thread link;

    @After
    public void tearDown() throws IOException {
        // Closing the device and the host output ends the pipes, so the link thread's read returns
        // -1 or throws and the thread stops.
        device.close();
        device.hostOutput().close();
        if (link != null) {
            link.interrupt();
        }
    }

    /** Device information (5024): protocol 113, product, unit id, software 250, packet size, names, no dual pairing. */
    private static byte[] deviceInformation() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All fields except the four unit id bytes are two bytes little-endian: 113,0 is protocol
        // 113, then the product, then 1 to 4 as the unit id, then 250,0 as the software, then the
        // packet size.
        byte[] head = {113, 0, (byte) (PRODUCT & 0xFF), (byte) (PRODUCT >> 8), 1, 2, 3, 4, (byte) 250, 0, 0, 4};
        out.write(head, 0, head.length);
        // Each name is written as a one-byte length prefix followed by its UTF-8 bytes; these
        // short ASCII names fit in one byte.
        for (String s : new String[]{"dev", "Dezl", "Tab"}) {
            out.write(s.length());
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        // A single zero byte for the dual pairing field.
        out.write(0);
        return out.toByteArray();
    }

    /** One protobuf chunk: id, offset, total length, chunk length, data. */
    private static byte[] chunk(int id, byte[] data) {
        // A 14-byte little-endian header: 2-byte id, 4-byte offset, 4-byte total length and 4-byte
        // chunk length. Offset 0 with equal lengths means the whole message fits in this one
        // chunk.
        ByteBuffer b = ByteBuffer.allocate(14 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) id).putInt(0).putInt(data.length).putInt(data.length).put(data);
        return b.array();
    }

    /** The 8-byte chunk ACK: id, offset, accepted (0) and result SUCCESS (0). */
    private static byte[] chunkAck(byte[] chunk) {
        // Keeps the chunk's 2-byte id and 4-byte offset, then sets the two status bytes to zero.
        byte[] ack = Arrays.copyOf(chunk, 8);
        ack[6] = 0;
        ack[7] = 0;
        return ack;
    }

    /** Lets the main looper run (the router launches on the main scope) while waiting for the next host request of a type. */
    private GfdiDevice.Frame awaitHostRequest(int type) throws InterruptedException {
        // A 20-second deadline, polling 50 ms at a time; frames of any other type are consumed and
        // dropped while waiting.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            GfdiDevice.Frame frame = device.awaitRequest(50);
            if (frame != null && frame.type == type) {
                return frame;
            }
        }
        throw new AssertionError("host sent no " + type);
    }

    /** Waits (running the main looper) for the host's response to the device's message of a type. */
    private GfdiDevice.Frame awaitHostResponse(int answeredType) throws InterruptedException {
        // Same loop with a 10-second deadline, matching on the type a response answers rather than
        // its own type.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            GfdiDevice.Frame frame = device.awaitResponse(50);
            if (frame != null && frame.answeredType == answeredType) {
                return frame;
            }
        }
        throw new AssertionError("host did not answer " + answeredType);
    }

    private GfdiProtobufSenderIntf connect() {
        GfdiSendIntf sender = new GfdiSendIntf() {
            @Override
            public void sendMessage(byte[] aData) {
                try {
                    device.hostOutput().write(aData);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        GfdiReceiverIntf receiver = new GfdiReceiverIntf() {
            @Override
            public void addObserver(GfdiDataObserverIntf aObserver) {
                // Every byte read from the device is passed on as its own one-byte array, so the
                // receiving side must assemble frames across many calls.
                link = new Thread(() -> {
                    try {
                        int b;
                        while ((b = device.hostInput().read()) != -1) {
                            aObserver.onDataReceived(new byte[]{(byte) b});
                        }
                    } catch (IOException e) {
                        // link closed
                    }
                }, "link");
                // A daemon thread, so a blocked read cannot keep the JVM alive after the tests.
                link.setDaemon(true);
                link.start();
            }

            @Override
            public void removeObserver(GfdiDataObserverIntf aObserver) {
            }
        };
        GfdiProtobufReceiverIntf app = new GfdiProtobufReceiverIntf() {
            @Override
            public GfdiProtobufResponseIntf onProtobufMessage(byte[] aData) {
                // Records every protobuf message that reaches the app.
                toApp.add(aData);
                return new GfdiProtobufResponseIntf() {
                    @Override
                    public void addObserver(GfdiProtobufResponseObserverIntf aObserver) {
                    }

                    @Override
                    public boolean willRespond() {
                        // The app never replies, so the test checks only delivery and not an app
                        // answer.
                        return false;
                    }
                };
            }
        };
        // The test only needs the communicator to be non-null; everything else is observed through
        // the pipes and the toApp queue.
        return new DezlCommunicatorFactory().createGfdiCommunicator(ADDRESS, app, sender, receiver);
    }

    @Test
    public void handshakeThenProtobufRequestsReachTheirHandlers() throws Exception {
        // Registers the extensions so parseFrom can read the core service messages nested in the
        // host's chunks.
        SmartProtoUtils.registerExtensions(registry);
        device.answer(5050, payload -> new byte[0]);
        device.answer(5030, payload -> new byte[]{0});
        device.answer(5043, GfdiSessionTest::chunkAck);
        assertNotNull(connect());
        // Lets the router's main-scope launch run before the handshake starts.
        shadowOf(Looper.getMainLooper()).idle();

        // handshake: device information, then the device's configuration with capability bit 95
        // (feature capabilities), answered by the host's own configuration
        device.send(5024, deviceInformation());
        // The host must answer the device information with ACK status.
        assertEquals(FrameStatus.ACK.getCode(), awaitHostResponse(5024).status);
        // One length byte, 12, followed by 12 capability bytes. Byte 12 holds bits 88 to 95, and
        // 0x80 is its top bit, which is bit 95.
        byte[] config = new byte[13];
        config[0] = 12;
        config[12] = (byte) 0x80;
        device.send(5050, config);
        // The host replies with its own configuration under the same type.
        awaitHostRequest(5050);

        // the session asks for the device's feature capabilities over protobuf and gets them
        GfdiDevice.Frame capabilities = awaitHostRequest(5043);
        // The chunk id is read little-endian from the first two bytes; the response reuses it so
        // the host can match the answer to its request.
        int id = (capabilities.payload[0] & 0xFF) | (capabilities.payload[1] & 0xFF) << 8;
        // The protobuf message starts after the 14-byte chunk header.
        Smart asked = Smart.parseFrom(Arrays.copyOfRange(capabilities.payload, 14, capabilities.payload.length), registry);
        assertTrue(SmartProtoUtils.extractCoreService(asked).hasFeatureCapabilitiesRequest());
        // Answered under 5044 with the same id and GUID status MATCH, after which the session goes
        // on to the next step.
        device.send(5044, chunk(id, SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                .setFeatureCapabilitiesResponse(GDICore.FeatureCapabilitiesResponse.newBuilder()
                        .setGuidStatus(GDICore.FeatureCapabilitiesResponse.GuidStatus.MATCH))).toByteArray()));

        // once the session stands, the router tells the device the handshake is complete
        GfdiDevice.Frame event = awaitHostRequest(5030);
        // The event's first payload byte must be 8.
        assertEquals(8, event.payload[0]);

        // the device's connection-ready notification is taken by the session's listener and does
        // not reach the app
        byte[] ready = chunk(20, SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                .setConnectionReadyNotification(GDICore.ConnectionReadyNotification.getDefaultInstance())).toByteArray());
        device.send(5043, ready);
        // The ACK payload is id 20 as two little-endian bytes, offset 0, then the two status bytes
        // set to 0.
        assertArrayEquals(new byte[]{20, 0, 0, 0, 0, 0, 0, 0}, awaitHostResponse(5043).payload);

        // a protobuf request from the device reaches the app's protobuf receiver through the router
        byte[] request = SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                .setGarminGuidOverwriteRequest(GDICore.GarminGuidOverwriteRequest.getDefaultInstance())).toByteArray();
        // Id 21 tells this chunk apart from the ready chunk in the ACK below.
        device.send(5043, chunk(21, request));
        assertArrayEquals(new byte[]{21, 0, 0, 0, 0, 0, 0, 0}, awaitHostResponse(5043).payload);
        // Waits up to 5 s for the router to hand the message to the app's receiver.
        byte[] delivered = toApp.poll(5, TimeUnit.SECONDS);
        assertNotNull(delivered);
        assertTrue(SmartProtoUtils.extractCoreService(Smart.parseFrom(delivered, registry)).hasGarminGuidOverwriteRequest());
        // Only the overwrite request reached the app; the ready notification never did.
        assertTrue(toApp.isEmpty());
    }
}
