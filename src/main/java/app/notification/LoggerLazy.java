package app.notification;

import app.logger.TaggedLogger;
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
    public final TaggedLogger invoke() {
        // Every message written through AppLogger carries this one tag.
        return LogManager.getLogger("GNCS#");
    }
}
