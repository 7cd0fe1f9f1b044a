/*
 * Thin static entry that runs a channel's source and sink tasks through TaskRunner and returns
 * once both have stopped.
 */
package com.garmin.android.lib.streams;

/**
 * Moves the data of a channel: runs the task that reads from the source and the task that writes
 * to the sink until one of them ends.
 */
public final class StreamPump {
    private StreamPump() {
    }

    public static void pump(String name, ShutdownableTask source, ShutdownableTask sink) throws InterruptedException {
        TaskRunner.run(name, source, sink);
    }
}
