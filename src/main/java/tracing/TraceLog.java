/*
 * Static only; each call looks up the "Trace" logger and writes the step text at debug level.
 */
package tracing;

import app.logging.LogManager;

/**
 * Trace marks: one debug line on the "Trace" logger for each step that is passed.
 */
public final class TraceLog {
   private TraceLog() {
   }

   public static void log(String step) {
      LogManager.getLogger("Trace").debug(step);
   }
}
