/*
 * Frees callers from waiting on a blocking OutputStream. write clones the data onto an unbounded
 * queue and returns. The write task, on its own thread, takes chunks in order and writes and
 * flushes each. close puts the END marker after the queued data, so earlier writes still reach the
 * sink before the task stops.
 */
package com.garmin.android.lib.streams;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues writes and copies them to a blocking OutputStream on the write task, flushing after
 * each chunk, until the stream is closed or the sink fails.
 */
public class AsyncOutputStream extends AsyncOutputStreamIntf {
    /**
     * Identity marker; write never enqueues it, since write always enqueues a clone.
     */
    private static final byte[] END = new byte[0];
    private final OutputStream sink;
    private final String name;
    /**
     * Unbounded, so add never blocks and returns true.
     */
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean closed;
    private final ShutdownableTask writeTask = new ShutdownableTask() {
        @Override
        public Void call() throws InterruptedException {
            try {
                while (true) {
                    byte[] chunk = queue.take();
                    if (chunk == END) {
                        break;
                    }
                    sink.write(chunk);
                    sink.flush();
                }
            } catch (IOException e) {
                AppLogger.debug(name, "write ended: " + e.getMessage());
            } finally {
                // Marks the stream closed when the sink fails, so later writes return false
                // instead of queueing data no one will take.
                closed = true;
            }
            return null;
        }

        @Override
        public void shutdown() {
            close();
        }
    };

    public AsyncOutputStream(OutputStream aSink, String aName) {
        this.sink = aSink;
        this.name = aName;
    }

    public ShutdownableTask getWriteTask() {
        return this.writeTask;
    }

    /**
     * Returns the write task, the same object as getWriteTask.
     */
    public ShutdownableTask getSink() {
        return this.writeTask;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean write(byte[] aData) {
        if (this.closed || aData == null) {
            return false;
        }
        // Cloned so the caller may reuse its array right after the call.
        return this.queue.add(aData.clone());
    }

    @Override
    public void close() {
        // The check keeps a second close from queueing a second marker.
        if (!this.closed) {
            this.closed = true;
            this.queue.add(END);
        }
    }
}
