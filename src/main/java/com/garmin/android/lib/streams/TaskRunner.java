/*
 * Runs a set of ShutdownableTasks on a pool sized to the set and waits for the first to finish. It
 * then shuts down the rest and waits for them as well. Only the outcome of the first task to
 * finish is rethrown; failures of the others are dropped.
 */
package com.garmin.android.lib.streams;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks side by side, each on its own thread, until the first of them ends. The others are
 * then shut down and awaited. The outcome of the first task to end is the outcome of the run.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(String tag, ShutdownableTask... tasks) throws InterruptedException {
        // One thread per task, so every task starts at once and none waits for a free thread; with
        // no tasks this throws IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(tasks.length);
        CompletionService<Void> completion = new ExecutorCompletionService<>(executor);
        List<Future<Void>> futures = new ArrayList<>(tasks.length);
        for (ShutdownableTask task : tasks) {
            futures.add(completion.submit(task));
        }
        Future<Void> first = null;
        try {
            // take returns whichever task finishes first, whether it returned or threw.
            first = completion.take();
        } finally {
            // Reached also when the caller is interrupted while waiting: every task is stopped.
            for (int i = 0; i < tasks.length; i++) {
                // futures holds the same Future objects that take returns, so comparing by
                // identity skips the task that already ended.
                if (futures.get(i) != first) {
                    try {
                        tasks[i].shutdown();
                    } catch (RuntimeException e) {
                        AppLogger.debug(tag, "shutdown of task " + i + " failed: " + e);
                    }
                }
            }
            // No new work is accepted, but running tasks go on until they return.
            executor.shutdown();
        }
        // Waits for the other tasks; with three tasks, two more takes follow. If the first take
        // was interrupted, the finally block has already run and this loop is never reached.
        for (int remaining = tasks.length - 1; remaining > 0; remaining--) {
            completion.take();
        }
        try {
            // get does not block, since this task is done; its failure is unwrapped and rethrown
            // as its own type where that type allows.
            first.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            AppLogger.debug(tag, "task ended with " + cause);
            if (cause instanceof InterruptedException) {
                throw (InterruptedException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof java.lang.Error) {
                throw (java.lang.Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
