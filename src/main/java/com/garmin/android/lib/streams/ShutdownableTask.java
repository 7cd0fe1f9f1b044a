/*
 * A Callable that returns nothing, plus a shutdown that another thread may call while it runs.
 */
package com.garmin.android.lib.streams;

import java.util.concurrent.Callable;

/**
 * Task run by a TaskRunner; shutdown asks a running call to end early.
 */
public interface ShutdownableTask extends Callable<Void> {
    void shutdown();
}
