/*
 * Builds the executors that work runs on. The main executor posts each runnable to a Handler on
 * the main Looper, so runnables run on the main thread in the order they were posted. The supplied
 * executor is wrapped in a SerialExecutor, and a coroutine dispatcher is derived from that same
 * instance. Runnables given to getSerialExecutor and coroutines dispatched on getScope therefore
 * both go through one SerialExecutor.
 */
package app.executors;

import app.serial.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultExecutorProvider implements ExecutorProvider {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            DefaultExecutorProvider.this.mainHandler.post(runnable);
        }
    };
    private final SerialExecutor serialExecutor;
    private final CoroutineDispatcher scope;

    public DefaultExecutorProvider(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
        scope = ExecutorsKt.from(serialExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }
}
