/*
 * Pairs one AsyncInputStream with one AsyncOutputStream and hands reads and writes to them. Data
 * moves only while both the read task and the write task are running, for example through
 * StreamPump.
 */
package com.garmin.android.lib.streams;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An AsyncInputStream and an AsyncOutputStream used as one request/response stream.
 */
public class AsyncInputOutputStream extends AsyncInputOutputStreamIntf {
    private final AsyncInputStream input;
    private final AsyncOutputStream output;

    public AsyncInputOutputStream(InputStream aSource, String aInputName, OutputStream aSink, String aOutputName) {
        this.input = new AsyncInputStream(aSource, aInputName);
        this.output = new AsyncOutputStream(aSink, aOutputName);
    }

    public ShutdownableTask getReadTask() {
        return this.input.getReadTask();
    }

    public ShutdownableTask getWriteTask() {
        return this.output.getWriteTask();
    }

    @Override
    public byte[] read(int aMaxLength) {
        return this.input.read(aMaxLength);
    }

    @Override
    public boolean write(byte[] aData) {
        return this.output.write(aData);
    }

    @Override
    public void close() {
        // Closes input, then output; each half stops its own task, so both tasks end.
        this.input.close();
        this.output.close();
    }
}
