/*
 * Turns a blocking InputStream into chunked reads for the native side. The read task, run on its
 * own thread, fills a deque with copies of each chunk and finishes with the shared END marker.
 * read() takes from the front and splits any chunk larger than the caller asked for. close sets a
 * flag and closes the source to stop the read loop.
 */
package com.garmin.android.lib.streams;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Feeds a blocking InputStream into a queue that read() drains. The read task copies from the
 * source until the source ends, fails or the task is shut down; read() then returns null.
 */
public class AsyncInputStream extends AsyncInputStreamIntf {
    /**
     * Empty marker compared by identity, so no real chunk can be taken for it; the task never
     * enqueues zero-length reads anyway.
     */
    private static final byte[] END = new byte[0];
    private final InputStream source;
    private final String name;
    /**
     * A deque rather than a queue, so read can put a remainder or the END marker back at the
     * front.
     */
    private final LinkedBlockingDeque<byte[]> queue = new LinkedBlockingDeque<>();
    private volatile boolean closed;
    private final ShutdownableTask readTask = new ShutdownableTask() {
        @Override
        public Void call() {
            byte[] buffer = new byte[4096];
            try {
                int count;
                // A negative count means end of stream; closed is checked before each blocking
                // read, so a shutdown stops the loop once the current read returns.
                while (!closed && (count = source.read(buffer)) >= 0) {
                    if (count > 0) {
                        // Copied because buffer is reused by the next source read.
                        queue.add(Arrays.copyOf(buffer, count));
                    }
                }
            } catch (IOException e) {
                AppLogger.debug(name, "read ended: " + e.getMessage());
            } finally {
                // In finally, so read() always wakes and sees the end, even after an IOException
                // or a runtime failure.
                queue.add(END);
            }
            return null;
        }

        @Override
        public void shutdown() {
            close();
        }
    };

    public AsyncInputStream(InputStream aSource, String aName) {
        this.source = aSource;
        this.name = aName;
    }

    public ShutdownableTask getReadTask() {
        return this.readTask;
    }

    /**
     * Returns the read task, the same object as getReadTask.
     */
    public ShutdownableTask getSource() {
        return this.readTask;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public byte[] read(int aMaxLength) {
        try {
            byte[] chunk = this.queue.take();
            if (chunk == END) {
                // Left in place so later reads also see the end.
                this.queue.addFirst(END);
                return null;
            }
            // Example: a 4096-byte chunk with aMaxLength 1000 returns bytes 0 to 999 and puts
            // bytes 1000 to 4095 back at the front for the next read.
            if (chunk.length > aMaxLength) {
                this.queue.addFirst(Arrays.copyOfRange(chunk, aMaxLength, chunk.length));
                return Arrays.copyOf(chunk, aMaxLength);
            }
            return chunk;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the null returned looks
            // the same as end of stream.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public void close() {
        this.closed = true;
        try {
            // Closing the source is what unblocks a pending read on streams such as socket
            // streams.
            this.source.close();
        } catch (IOException ignored) {
        }
    }
}
