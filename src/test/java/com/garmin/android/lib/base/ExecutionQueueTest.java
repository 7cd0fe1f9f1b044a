/*
 * Checks that ExecutionQueue.runSync, called from the test thread, returns only after the work has
 * run. The runnable sleeps 200 ms before setting its flag, so a runSync that returned early would
 * leave the flag false when it is checked.
 */
package com.garmin.android.lib.base;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine's serial queue; its package is instrumented so NativeRunnable's natives do nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.garmin.android.lib.base")
public class ExecutionQueueTest {

    @Test
    public void runSyncFromAnotherThreadReturnsAfterTheWork() {
        ExecutionQueue queue = new ExecutionQueue("queue");
        queue.start();
        // A one-element array lets the anonymous runnable set a flag that the test thread then
        // reads.
        final boolean[] done = new boolean[1];
        queue.runSync(new NativeRunnable(0) {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                done[0] = true;
            }
        });
        queue.quitSafely();
        assertTrue(done[0]);
    }
}
