package app.executors;

import app.serial.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import sb.H_2;
import sb.o0_2;

/**
 * Main work goes to the main looper; background work is serialized over the executor passed in.
 */
public class DefaultExecutorProvider implements ExecutorProvider {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every runnable is posted rather than run inline, even when called from the main thread.
     */
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            DefaultExecutorProvider.this.mainHandler.post(runnable);
        }
    };
    private final SerialExecutor serialExecutor;
    private final H_2 scope;

    /**
     * The scope is built over the serial executor, so work launched in it shares that same
     * ordering.
     */
    public DefaultExecutorProvider(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
        scope = o0_2.a(serialExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public H_2 getScope() {
        return scope;
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }
}
