/*
 * Abstract pull-style input: a reader calls read until it returns null, or calls close to stop
 * early.
 */
package com.garmin.android.lib.streams;

import androidx.annotation.Keep;

/**
 * Bytes received from a device, handed to the native side in chunks.
 */
@Keep
public abstract class AsyncInputStreamIntf {
    /**
     * Blocks until data arrives; returns at most aMaxLength bytes, or null once the stream ended.
     */
    public abstract byte[] read(int aMaxLength);

    public abstract void close();
}
