/*
 * An Executor that can also report whether it is currently busy.
 */
package app.executors;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
    boolean isBusy();
}
