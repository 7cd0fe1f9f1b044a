/*
 * Runs a callback once or repeatedly after a delay, posting each run to the UI thread through
 * AsyncTaskHelper. A single-thread scheduled executor does the timing. startTimer cancels the
 * previous schedule before storing a new callback and future, and stopTimer cancels the current
 * future. close releases a NativeRunnable callback and shuts the executor down, after which the
 * executor rejects new schedules, so close must be the last call.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.NativeRunnable;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Keep
public class Timer implements Closeable {
    private static final String TAG = "Timer";
    private Runnable mCallback;
    private ScheduledFuture<?> mFuture;
    /**
     * A pool of one thread runs the timing; the callback itself runs on the UI thread, not here.
     */
    private final ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);

    public void close() {
        Runnable runnable = this.mCallback;
        // Only a NativeRunnable callback holds something to close; a plain Runnable is left alone.
        if (runnable instanceof NativeRunnable) {
            try {
                ((NativeRunnable) runnable).close();
            } catch (Exception e) {
                // close() may throw an undeclared IOException; only that one is swallowed
                if (!(e instanceof IOException)) {
                    throw (RuntimeException) e;
                }
            }
        }
        // shutdownNow interrupts a pending or running tick and cancels queued ones.
        this.mScheduledExecutorService.shutdownNow();
        try {
            // Waits at most one second; a timeout returns false and is ignored, and only an
            // interrupt is logged.
            this.mScheduledExecutorService.awaitTermination(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException aError) {
            AppLogger.error(TAG, "Timer failed to stop in 1000 ms: " + aError);
        }
    }

    public boolean isRunning() {
        Future future = this.mFuture;
        // False when never started or when the future is done; a fixed-rate future becomes done
        // only after cancellation, so a continuous timer reports running until stopTimer or close.
        return (future == null || future.isDone()) ? false : true;
    }

    /**
     * A new start cancels the previous schedule, then replaces mCallback and mFuture.
     */
    public void startTimer(long actionDelayMilli, boolean isContinuous, Runnable runnable) {
        stopTimer();
        this.mCallback = runnable;
        Runnable toStart = new Runnable() {
            public void run() {
                // mCallback is read at each tick rather than captured, so each tick posts whatever
                // callback is stored at that moment.
                AsyncTaskHelper.runOnUiThread(Timer.this.mCallback);
            }
        };
        if (!isContinuous) {
            this.mFuture = this.mScheduledExecutorService.schedule(toStart, actionDelayMilli, TimeUnit.MILLISECONDS);
        } else {
            // With actionDelayMilli 500, the first run is at 500 ms and then one every 500 ms; the
            // same value serves as both the initial delay and the period.
            this.mFuture = this.mScheduledExecutorService.scheduleAtFixedRate(toStart, actionDelayMilli, actionDelayMilli, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer() {
        Future future = this.mFuture;
        if (future != null) {
            // cancel(true) may interrupt a tick in progress; mFuture is kept, but isDone is then
            // true, so isRunning returns false.
            future.cancel(true);
        }
    }
}
