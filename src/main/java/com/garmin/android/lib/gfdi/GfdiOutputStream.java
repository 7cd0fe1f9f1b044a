/*
 * Buffers written bytes until flush, then treats the whole buffer as one COBS-framed GFDI message.
 * The frame is decoded only for logging its type and content. The still-encoded bytes go to the
 * sender, and the buffer is cleared. A frame that fails to decode, or decodes to fewer than 4
 * bytes, clears the buffer and throws IOException without sending. Writes never send on their own,
 * so callers must flush once per complete frame.
 */
package com.garmin.android.lib.gfdi;

import kotlin.collections.ArraysKt;

import operation.queue.ByteArrayUtil;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.io.cobs.CobsDecodeException;
import com.garmin.io.cobs.CobsDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GfdiOutputStream extends OutputStream {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = GfdiOutputStream.class.getSimpleName() + "|GFDI-BLE";
    private static final CobsDecoder cobsDecoder = new CobsDecoder();
    /**
     * Collects exactly one frame between flushes.
     */
    private final ByteArrayOutputStream buffer;
    /**
     * May be null; flush then logs the frame and discards it.
     */
    private final GfdiSendIntf sender;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public GfdiOutputStream(GfdiSendIntf sender) {
        this.sender = sender;
        this.buffer = new ByteArrayOutputStream();
    }

    @Override // java.io.OutputStream
    public void write(int byteData) {
        this.buffer.write(byteData);
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        if (buffer != null) {
            this.buffer.write(buffer);
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (buffer != null) {
            // Copies the range [byteOffset, byteOffset + byteCount) before appending; a null array
            // is ignored rather than rejected.
            this.buffer.write(ArraysKt.copyOfRange(buffer, byteOffset, byteCount + byteOffset));
        }
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Closing the ByteArrayOutputStream has no effect, so bytes written since the last flush
        // are not sent.
        this.buffer.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        // Flushing an empty buffer does nothing.
        if (this.buffer.size() > 0) {
            StringBuilder dataStringBuilder = new StringBuilder();
            byte[] decoded;
            try {
                // As on the input side, decoding skips the first buffered byte and covers the
                // remaining size-1 bytes.
                decoded = cobsDecoder.decode(this.buffer.toByteArray(), 1, this.buffer.size() - 1);
            } catch (CobsDecodeException e) {
                this.buffer.reset();
                throw new IOException("Invalid frame", e);
            }
            Intrinsics.checkNotNull(decoded);
            // The type is read from bytes 2 and 3, so a decoded frame needs at least 4 bytes.
            if (decoded.length < 4) {
                this.buffer.reset();
                throw new IOException("Invalid frame");
            }
            for (byte dataByte : decoded) {
                String format = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(dataByte)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                dataStringBuilder.append(format).append(' ');
            }
            int typeHighByte = ByteArrayUtil.readUInt8(decoded, 3);
            // Same type rule as the input stream: with bit 7 of byte 3 set, the type is byte 2
            // plus 5000; otherwise bytes 2 and 3 are read as a little-endian 16-bit value.
            int messageType = (typeHighByte & 128) == 128 ? ByteArrayUtil.readUInt8(decoded, 2) + 5000 : ByteArrayUtil.readUInt16LE(decoded, 2);
            AppLogger.debug(TAG, "Sending Gfdi message.  Type: " + GfdiMessageNames.INSTANCE.getMessageName(messageType) + '(' + messageType + ")  Content: " + dataStringBuilder);
            GfdiSendIntf sender = this.sender;
            if (sender != null) {
                // The encoded buffer is sent, not the decoded bytes used for logging.
                sender.sendMessage(this.buffer.toByteArray());
            }
            this.buffer.reset();
        }
    }
}
