/*
 * Runs one piece of work per execute call on a cached thread pool shared by every task, then posts
 * exactly one callback to the main looper. That callback is onPostExecute, or onCancelled when
 * cancel was called at any point before the posted callback runs. The worker and cancel both
 * synchronize on the task, so each sees a consistent started/cancelled pair. If doInBackground
 * throws, the exception stays in the Future and the callback still fires with a null result.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread,
 * or to onCancelled when the task was cancelled first. A task runs once at a time.
 */
public abstract class BackgroundTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private volatile boolean cancelled;
    private Future<?> job;
    private boolean started;

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public final synchronized void execute(final Params params) {
        running = true;
        cancelled = false;
        started = false;
        job = EXECUTOR.submit(() -> {
            Result result = null;
            try {
                final boolean run;
                synchronized (BackgroundTask.this) {
                    // This waits for the lock that execute holds, so job is already assigned
                    // before started can turn true. A cancel that came first leaves started false,
                    // skips doInBackground and ends in onCancelled(null).
                    started = !cancelled;
                    run = started;
                }
                if (run) {
                    result = doInBackground(params);
                }
            } finally {
                final Result finalResult = result;
                mainHandler.post(() -> {
                    // This is cleared on the main thread just before the callback, so isRunning
                    // stays true until the result is delivered.
                    running = false;
                    if (cancelled) {
                        onCancelled(finalResult);
                    } else {
                        onPostExecute(finalResult);
                    }
                });
            }
        });
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Interrupts the worker; the result it still returns goes to onCancelled.
     */
    public final synchronized void cancel() {
        cancelled = true;
        if (job != null && started) {
            job.cancel(true);
        }
    }

    public final void cancelJob() {
        cancel();
    }
}
