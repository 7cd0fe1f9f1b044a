// Stand-in for a device: the device end of a GFDI link (the real device is hardware that can't be had here).
// It speaks the wire format on its own (COBS frames holding a little-endian length, the message type,
// the payload and a FIT CRC-16), answers the host's requests it has been given answers for, records
// what the host sends and sends requests of its own.
package stubs.device;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GfdiDevice implements Closeable {
    public static final int RESPONSE = 5000;
    private static final int[] CRC_TABLE = {0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
            0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400};

    /** One message the host sent: a request (type, payload) or a response (answered type, status, payload). */
    public static final class Frame {
        public final int type;
        public final Integer transactionId;
        public final int answeredType;
        public final int status;
        public final byte[] payload;

        Frame(int type, Integer transactionId, int answeredType, int status, byte[] payload) {
            this.type = type;
            this.transactionId = transactionId;
            this.answeredType = answeredType;
            this.status = status;
            this.payload = payload;
        }
    }

    private final InputStream fromHost;
    private final OutputStream toHost;
    private final Map<Integer, Function<byte[], byte[]>> answers = new HashMap<>();
    private final BlockingQueue<Frame> requests = new LinkedBlockingQueue<>();
    private final BlockingQueue<Frame> responses = new LinkedBlockingQueue<>();
    private volatile boolean closed;

    /** A device on two streams: what the host writes and where the host reads. */
    public GfdiDevice(InputStream fromHost, OutputStream toHost) {
        this.fromHost = fromHost;
        this.toHost = toHost;
        Thread reader = new Thread(this::readLoop, "GfdiDevice");
        reader.setDaemon(true);
        reader.start();
    }

    /** A device with a pair of in-memory pipes; the host uses {@link #hostInput()} and {@link #hostOutput()}. */
    public static GfdiDevice overPipes() {
        Pipe down = new Pipe();
        Pipe up = new Pipe();
        GfdiDevice device = new GfdiDevice(down.in, up.out);
        device.hostIn = up.in;
        device.hostOut = down.out;
        return device;
    }

    private InputStream hostIn;
    private OutputStream hostOut;

    public InputStream hostInput() {
        return hostIn;
    }

    public OutputStream hostOutput() {
        return hostOut;
    }

    /** Answers each host request of this type with ACK and the payload the function gives (null: no answer). */
    public synchronized void answer(int messageType, Function<byte[], byte[]> answer) {
        answers.put(messageType, answer);
    }

    /**
     * Takes part in the passkey (STK) key generation the host starts: answers the host's confirm
     * request (5104) with the device's own confirm value, its random-number request (5105) with the
     * device's random number and the host's verdict (5106) with ACK. The confirm value is
     * XXTEA(XXTEA(rand, key) ^ reversed host address ^ rand, key).
     */
    public void pairWithPasskey(byte[] passkey, String hostAddress) {
        byte[] rand = new byte[16];
        // The seed is fixed, so the device's random number is the same in every pairing and on
        // every run, where a real device draws a fresh one each time.
        new java.util.Random(7).nextBytes(rand);
        byte[] mac = new byte[16];
        String[] parts = hostAddress.split(":");
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[5 - i], 16);
        }
        byte[] k = gfdi.auth.Xxtea.encrypt(rand, passkey, false);
        for (int i = 0; i < 16; i++) {
            k[i] = (byte) (k[i] ^ mac[i] ^ rand[i]);
        }
        byte[] confirm = gfdi.auth.Xxtea.encrypt(k, passkey, false);
        answer(5104, p -> prefixed(confirm));
        answer(5105, p -> prefixed(rand));
        // These answers ignore the payloads the host sends, so the host's confirm value is never
        // checked against the passkey and a host with a different passkey still gets ACK, which a
        // real device refuses.
        answer(5106, p -> new byte[0]);
    }

    private static byte[] prefixed(byte[] value) {
        byte[] out = new byte[value.length + 1];
        System.arraycopy(value, 0, out, 1, value.length);
        return out;
    }

    public Frame awaitRequest(long millis) throws InterruptedException {
        return requests.poll(millis, TimeUnit.MILLISECONDS);
    }

    public Frame awaitResponse(long millis) throws InterruptedException {
        return responses.poll(millis, TimeUnit.MILLISECONDS);
    }

    /** Sends a request of its own (no transaction id). */
    public void send(int messageType, byte[] payload) throws IOException {
        sendRaw(message(messageType, null, payload));
    }

    /** Sends a response to a host request. */
    public void respond(Frame request, int status, byte[] payload) throws IOException {
        byte[] body = new byte[3 + payload.length];
        body[0] = (byte) request.type;
        body[1] = (byte) (request.type >> 8);
        body[2] = (byte) status;
        System.arraycopy(payload, 0, body, 3, payload.length);
        sendRaw(message(RESPONSE, request.transactionId, body));
    }

    /** Sends bytes as one COBS frame, as they are (tests use it for damaged messages). */
    public synchronized void sendRaw(byte[] message) throws IOException {
        toHost.write(0);
        toHost.write(cobsEncode(message));
        toHost.write(0);
        toHost.flush();
    }

    /** Writes bytes to the link as they are, without framing. */
    public synchronized void sendWire(byte[] bytes) throws IOException {
        toHost.write(bytes);
        toHost.flush();
    }

    /** A whole message: length, type (compact form when a transaction id is given), payload, CRC. */
    public static byte[] message(int type, Integer transactionId, byte[] payload) {
        int size = payload.length + 6;
        byte[] m = new byte[size];
        m[0] = (byte) size;
        m[1] = (byte) (size >> 8);
        if (transactionId != null) {
            m[2] = (byte) (type - RESPONSE);
            m[3] = (byte) (0x80 | transactionId);
        } else {
            m[2] = (byte) type;
            m[3] = (byte) (type >> 8);
        }
        System.arraycopy(payload, 0, m, 4, payload.length);
        int crc = crc(m, size - 2);
        m[size - 2] = (byte) crc;
        m[size - 1] = (byte) (crc >> 8);
        return m;
    }

    public static int crc(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            int b = data[i] & 0xFF;
            int tmp = CRC_TABLE[crc & 0xF];
            crc = (crc >> 4) & 0x0FFF;
            crc = crc ^ tmp ^ CRC_TABLE[b & 0xF];
            tmp = CRC_TABLE[crc & 0xF];
            crc = (crc >> 4) & 0x0FFF;
            crc = crc ^ tmp ^ CRC_TABLE[(b >> 4) & 0xF];
        }
        return crc;
    }

    static byte[] cobsEncode(byte[] in) {
        byte[] out = new byte[in.length + in.length / 254 + 2];
        int code = 1;
        int codeAt = 0;
        int o = 1;
        for (byte b : in) {
            if (b != 0) {
                out[o++] = b;
                code++;
            }
            if (b == 0 || code == 0xFF) {
                out[codeAt] = (byte) code;
                codeAt = o++;
                code = 1;
            }
        }
        out[codeAt] = (byte) code;
        return java.util.Arrays.copyOf(out, o);
    }

    static byte[] cobsDecode(byte[] in, int length) {
        byte[] out = new byte[length];
        int o = 0;
        int i = 0;
        while (i < length) {
            int code = in[i++] & 0xFF;
            for (int k = 1; k < code && i < length; k++) {
                out[o++] = in[i++];
            }
            if (code < 0xFF && i < length) {
                out[o++] = 0;
            }
        }
        return java.util.Arrays.copyOf(out, o);
    }

    private void readLoop() {
        byte[] buf = new byte[65536];
        int len = 0;
        try {
            int b;
            while (!closed && (b = fromHost.read()) != -1) {
                if (b != 0) {
                    buf[len++] = (byte) b;
                } else if (len > 0) {
                    onMessage(cobsDecode(buf, len));
                    len = 0;
                }
            }
        } catch (IOException e) {
            // the host closed the link
        }
    }

    private void onMessage(byte[] m) throws IOException {
        int type;
        Integer txn = null;
        if ((m[3] & 0x80) != 0) {
            type = (m[2] & 0xFF) + RESPONSE;
            txn = m[3] & 0x7F;
        } else {
            type = (m[2] & 0xFF) | ((m[3] & 0xFF) << 8);
        }
        // The frame is taken apart without checking its length field or CRC, so a damaged message
        // from the host is still queued and answered; a real device drops a frame whose CRC does
        // not match.
        byte[] payload = java.util.Arrays.copyOfRange(m, 4, m.length - 2);
        if (type == RESPONSE) {
            responses.add(new Frame(type, txn, (payload[0] & 0xFF) | ((payload[1] & 0xFF) << 8), payload[2] & 0xFF,
                    java.util.Arrays.copyOfRange(payload, 3, payload.length)));
            return;
        }
        Frame request = new Frame(type, txn, type, 0, payload);
        requests.add(request);
        Function<byte[], byte[]> answer;
        synchronized (this) {
            answer = answers.get(type);
        }
        byte[] reply = answer == null ? null : answer.apply(payload);
        // A request with no answer set gets no response at all, where a real device answers every
        // request with a status of its own.
        if (reply != null) {
            respond(request, 0, reply);
        }
    }

    @Override
    public void close() {
        closed = true;
        try {
            toHost.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** A blocking in-memory byte pipe; read blocks until a byte is written or the pipe is closed. */
    static final class Pipe {
        private final BlockingQueue<Integer> bytes = new LinkedBlockingQueue<>();
        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                bytes.add(b & 0xFF);
            }

            @Override
            public void close() {
                bytes.add(-1);
            }
        };
        final InputStream in = new InputStream() {
            private boolean ended;

            @Override
            public int read() throws IOException {
                if (ended) {
                    return -1;
                }
                try {
                    int b = bytes.take();
                    if (b == -1) {
                        ended = true;
                    }
                    return b;
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }

            @Override
            public void close() {
                bytes.add(-1);
            }
        };
    }
}
