/*
 * Static facade over LoggerSetup.Companion: after rejecting null arguments, initialize hands it
 * the app context and a LogConfig, and getLogger returns a named Logback logger from it.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import ch.qos.logback.classic.Logger;

public final class LogManager {
   public static final LogManager INSTANCE = new LogManager();

   private LogManager() {
   }

   public static final Logger getLogger(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return LoggerSetup.Companion.getLogger(name);
   }

   public static final void initialize(Context appContext, LogConfig config) {
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(config, "config");
      LoggerSetup.Companion.initialize(appContext, config);
   }
}
