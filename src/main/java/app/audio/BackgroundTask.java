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

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public final synchronized void execute(final Params params) {
        running = true;
        cancelled = false;
        job = EXECUTOR.submit(() -> {
            final Result result = doInBackground(params);
            mainHandler.post(() -> {
                running = false;
                if (cancelled) {
                    onCancelled(result);
                } else {
                    onPostExecute(result);
                }
            });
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
        if (job != null) {
            job.cancel(true);
        }
    }

    public final void cancelJob() {
        cancel();
    }
}
