/*
 * Abstract push-style output: write hands data off without waiting for delivery, and close ends
 * the stream.
 */
package com.garmin.android.lib.streams;

import androidx.annotation.Keep;

/**
 * Bytes the native side sends to a device; writes are queued and return at once.
 */
@Keep
public abstract class AsyncOutputStreamIntf {
    /**
     * Returns false once the stream is closed.
     */
    public abstract boolean write(byte[] aData);

    public abstract void close();
}
