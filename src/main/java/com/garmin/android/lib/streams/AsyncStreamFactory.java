/*
 * Creates the input and output wrappers, each with a name used in its log messages. Nothing is
 * started here, so the caller must still run each wrapper's task.
 */
package com.garmin.android.lib.streams;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps the blocking streams of a socket into the async streams handed to the native side.
 */
public class AsyncStreamFactory {
    public AsyncInputStream createInputStream(InputStream aInput, String aName) {
        return new AsyncInputStream(aInput, aName);
    }

    public AsyncOutputStream createOutputStream(OutputStream aOutput, String aName) {
        return new AsyncOutputStream(aOutput, aName);
    }
}
