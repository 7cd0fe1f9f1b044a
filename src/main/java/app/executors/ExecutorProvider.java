package app.executors;

import java.util.concurrent.Executor;

import sb.H_2;

public interface ExecutorProvider {
    Executor getMainExecutor();

    H_2 getScope();

    BackgroundExecutor getSerialExecutor();

    /**
     * Runs on the serial executor, so runnables given here run in submission order.
     */
    default void executeSerially(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
