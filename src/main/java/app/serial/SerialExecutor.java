/*
 * Chains tasks on the backing executor by queuing wrappers and handing over one at a time, with
 * tasks and active touched only under lock.
 */
package app.serial;

import app.executors.BackgroundExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to it one after another, in order, on the backing executor.
 */
public class SerialExecutor implements BackgroundExecutor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private final Object lock = new Object();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    // Runs even when the task throws, so one failure does not stall the queue.
                    scheduleNext();
                }
            });
            // A null active means no wrapper is out; otherwise the running wrapper's finally will
            // poll this one.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    @Override
    public boolean isBusy() {
        synchronized (lock) {
            return active != null || !tasks.isEmpty();
        }
    }
}
