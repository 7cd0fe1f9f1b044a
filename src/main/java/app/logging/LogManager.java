package app.logging;

import Y9.s_2;

import android.content.Context;

import log.Logger;

public final class LogManager {
   public static final LogManager INSTANCE = new LogManager();

   private LogManager() {
   }

   /**
    * Each call goes to LoggerSetup, which creates the logger.
    */
   public static final Logger getLogger(String name) {
      s_2.e(name, "name");
      return LoggerSetup.Companion.createLogger(name);
   }

   /**
    * Passes the config to LoggerSetup. Loggers obtained before this call depend on LoggerSetup for
    * their setup.
    */
   public static final void initialize(Context appContext, LogConfig config) {
      s_2.e(appContext, "appContext");
      s_2.e(config, "config");
      LoggerSetup.Companion.configure(appContext, config);
   }
}
