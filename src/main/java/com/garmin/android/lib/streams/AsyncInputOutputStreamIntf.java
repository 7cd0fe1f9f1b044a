/*
 * Abstract two-way byte stream: reads wait for incoming data, writes queue outgoing data, and
 * close ends both directions.
 */
package com.garmin.android.lib.streams;

import androidx.annotation.Keep;

/**
 * A request/response stream to a device: bytes read from it are the device's responses, bytes
 * written to it are requests.
 */
@Keep
public abstract class AsyncInputOutputStreamIntf {
    /**
     * Blocks until data arrives; returns at most aMaxLength bytes, or null once the stream ended.
     */
    public abstract byte[] read(int aMaxLength);

    /**
     * Returns false once the stream is closed.
     */
    public abstract boolean write(byte[] aData);

    public abstract void close();
}
