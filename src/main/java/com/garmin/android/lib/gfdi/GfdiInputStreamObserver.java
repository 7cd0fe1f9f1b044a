/*
 * Turns pushed byte chunks into a blocking InputStream. onDataReceived appends chunks to a FIFO
 * under a lock and wakes all readers. Both read methods wait until bytes arrive or the stream is
 * closed. The single-byte read also collects bytes until a zero delimiter, decodes that frame, and
 * logs its message type and content. The bulk read transfers bytes without logging. The queue, the
 * pending frame bytes and the closed flag are all guarded by one ReentrantLock.
 */
package com.garmin.android.lib.gfdi;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import operation.queue.ByteArrayUtil;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.io.cobs.CobsDecodeException;
import com.garmin.io.cobs.CobsDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GfdiInputStreamObserver extends GfdiDataObserverIntf {
    /**
     * Created once, so getInputStream returns the same stream every time.
     */
    private final ByteQueueInputStream byteStream = new ByteQueueInputStream();

    @Override // com.garmin.android.lib.gfdi.GfdiDataObserverIntf
    public void onDataReceived(byte[] aData) {
        Intrinsics.checkNotNullParameter(aData, "aData");
        this.byteStream.enqueue(aData);
    }

    public final InputStream getInputStream() {
        return this.byteStream;
    }

    private static final class ByteQueueInputStream extends InputStream {
        public static final Companion Companion = new Companion(null);
        private static final String TAG = GfdiInputStreamObserver.class.getSimpleName() + "|GFDI-BLE";
        private static final CobsDecoder cobsDecoder = new CobsDecoder();
        private final Condition dataAvailable;
        /**
         * Once set, both reads return -1 even if bytes are still queued.
         */
        private boolean closed;
        /**
         * Boxed FIFO of received bytes, with index 0 the oldest.
         */
        private final ArrayList<Byte> queue = new ArrayList<>();
        private final ReentrantLock lock = new ReentrantLock();
        /**
         * Bytes taken by the single-byte read since the last logged frame; the bulk read never
         * adds to it.
         */
        private final ArrayList<Byte> pendingBytes = new ArrayList<>();

        @Override // java.io.InputStream
        public int available() {
            return this.queue.size();
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        /**
         * The condition belongs to the same lock, so waiting releases the lock and lets enqueue
         * proceed.
         */
        public ByteQueueInputStream() {
            Condition newCondition = this.lock.newCondition();
            Intrinsics.checkNotNull(newCondition);
            this.dataAvailable = newCondition;
        }

        public final void enqueue(byte[] aData) {
            Intrinsics.checkNotNullParameter(aData, "aData");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // signalAll wakes every waiting reader, and each one rechecks the queue in its
                // loop.
                CollectionsKt.addAll(this.queue, ArraysKt.toList(aData));
                this.dataAvailable.signalAll();
            } finally {
                lock.unlock();
            }
        }

        @Override // java.io.InputStream
        public int read() throws IOException {
            int nextByte;
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // awaitUninterruptibly means an interrupt does not end the wait; only new data or
                // close does.
                while (this.queue.isEmpty() && !this.closed) {
                    this.dataAvailable.awaitUninterruptibly();
                }
                if (this.closed) {
                    return -1;
                }
                // Decoding starts at index 1, skipping the first pending byte and covering the
                // remaining size-1 bytes. A zero arriving when nothing is pending gives size 1, so
                // it is kept as the start of the next frame instead of being decoded.
                this.pendingBytes.add(this.queue.get(0));
                // A zero byte ends a COBS frame; log the decoded message once a frame is complete
                if (this.queue.get(0).byteValue() == 0 && this.pendingBytes.size() > 1) {
                    StringBuilder dataStringBuilder = new StringBuilder();
                    byte[] decoded;
                    try {
                        decoded = cobsDecoder.decode(CollectionsKt.toByteArray(this.pendingBytes), 1, this.pendingBytes.size() - 1);
                    } catch (CobsDecodeException e) {
                        AppLogger.debug(TAG, "Invalid frame: " + e.getMessage());
                        this.pendingBytes.clear();
                        // A bad frame clears the pending bytes, but its zero byte is still
                        // returned, so the reader's stream is unaffected.
                        return this.queue.remove(0).byteValue() & 255;
                    }
                    Intrinsics.checkNotNull(decoded);
                    for (byte dataByte : decoded) {
                        String format = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(dataByte)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        dataStringBuilder.append(format).append(' ');
                    }
                    int typeHighByte = ByteArrayUtil.readUInt8(decoded, 3);
                    // If bit 7 of byte 3 is set, the type is byte 2 plus 5000; for example, 0x18
                    // at byte 2 gives 5024. Otherwise bytes 2 and 3 are read little-endian, so
                    // 0x88 then 0x13 gives 0x1388 = 5000.
                    int messageType = (typeHighByte & 128) == 128 ? ByteArrayUtil.readUInt8(decoded, 2) + 5000 : ByteArrayUtil.readUInt16LE(decoded, 2);
                    AppLogger.debug(TAG, "Received Gfdi message.  Type: " + GfdiMessageNames.INSTANCE.getMessageName(messageType) + '(' + messageType + ")  Content: " + dataStringBuilder);
                    this.pendingBytes.clear();
                }
                // Masking with 255 gives 0 to 255 (for example, byte -1 becomes 255), so -1 only
                // ever means end of stream.
                nextByte = this.queue.remove(0).byteValue() & 255;
            } finally {
                lock.unlock();
            }
            return nextByte;
        }

        @Override // java.io.InputStream
        public int read(byte[] read_in, int offset, int length) {
            // Arguments are checked before locking. A zero length returns 0 without waiting, even
            // on a closed stream.
            if (read_in == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            } else if (offset < 0) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (length < 0) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (offset + length > read_in.length) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (length == 0) {
                return 0;
            } else {
                ReentrantLock lock = this.lock;
                lock.lock();
                try {
                    while (this.queue.isEmpty() && !this.closed) {
                        this.dataAvailable.awaitUninterruptibly();
                    }
                    if (this.closed) {
                        return -1;
                    }
                    // Returns whatever is queued up to length without waiting to fill the buffer;
                    // for example, 3 queued bytes and length 10 return 3.
                    int count = Math.min(length, this.queue.size());
                    List<Byte> subList = this.queue.subList(0, count);
                    Intrinsics.checkNotNull(subList);
                    byte[] chunk = CollectionsKt.toByteArray(subList);
                    ArraysKt.copyInto(chunk, read_in, offset, 0, chunk.length);
                    // Clearing the sublist view removes exactly the copied bytes from the front of
                    // the queue.
                    subList.clear();
                    return count;
                } finally {
                    lock.unlock();
                }
            }
        }

        /**
         * Wakes every blocked reader so each returns -1. Data enqueued after close is still stored
         * but never returned.
         */
        @Override // java.io.InputStream
        public void close() {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                this.closed = true;
                this.dataAvailable.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }
}
