/*
 * Supplies a main executor, a coroutine dispatcher and a BackgroundExecutor; executeSerially
 * forwards a runnable to whatever getSerialExecutor returns.
 */
package app.executors;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ExecutorProvider {
    Executor getMainExecutor();

    CoroutineDispatcher getScope();

    BackgroundExecutor getSerialExecutor();

    default void executeSerially(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
