/*
 * Supplies the shared factory that AppLogger's lazy holder calls, so the logger is built only when
 * first requested.
 */
package app.notification;

import org.slf4j.Logger;
import app.logging.LogManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the GNCS logger on first use.
final class LoggerLazy extends Lambda implements Function0 {
    public static final LoggerLazy INSTANCE = new LoggerLazy();

    LoggerLazy() {
        super(0);
    }

    @Override
    public final Logger invoke() {
        return LogManager.getLogger("GNCS#");
    }
}
