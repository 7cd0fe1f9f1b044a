/*
 * Holds logging settings: the outputs to use (LogType), the minimum Logback Level and the list of
 * file targets, all fixed at construction, plus rotation limits and layout patterns that start
 * from built-in defaults. It exposes them only through getters; LogManager.initialize passes a
 * LogConfig on to LoggerSetup.
 */
package app.logging;

import ch.qos.logback.classic.Level;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LogConfig {
   public static final LogConfig.Companion Companion = new LogConfig.Companion(null);
   private int backupCount;
   /**
    * Stored as passed, so the caller and this object share the same list and later changes to it
    * show through getFileLoggers.
    */
   private final ArrayList<LogFileTarget> fileLoggers;
   private String filePattern;
   private boolean fileEnabled;
   private final Level logLevel;
   private boolean logcatEnabled;
   private String logcatPattern;
   private final LogConfig.LogType logType;
   private final int maxFiles;
   private String maxFileSize;
   private boolean verbose;
   private String tag;

   public LogConfig(LogConfig.LogType logType, Level logLevel, ArrayList<LogFileTarget> fileLoggers) {
      Intrinsics.checkNotNullParameter(logType, "logType");
      Intrinsics.checkNotNullParameter(logLevel, "logLevel");
      Intrinsics.checkNotNullParameter(fileLoggers, "fileLoggers");
      this.logType = logType;
      this.logLevel = logLevel;
      this.fileLoggers = fileLoggers;
      // Defaults: five files, two backups and five megabytes per file.
      this.maxFiles = 5;
      this.backupCount = 2;
      this.maxFileSize = "5MB";
      // Logback layout: month-day date with 12-hour time, milliseconds and am/pm marker, then the
      // thread, the level cut to its first letter, the logger name abbreviated toward 50
      // characters, the message and a newline; the file pattern starts out identical.
      this.logcatPattern = "%d{MMM-dd;h:mm:ss.SSSaa} [%thread] %.-1level/%logger{50} - %msg%n";
      this.filePattern = "%d{MMM-dd;h:mm:ss.SSSaa} [%thread] %.-1level/%logger{50} - %msg%n";
   }

   public final boolean fileEnabled() {
      return this.fileEnabled;
   }

   public final ArrayList<LogFileTarget> getFileLoggers() {
      return this.fileLoggers;
   }

   public final String getLogcatPattern() {
      return this.logcatPattern;
   }

   public final boolean isVerbose() {
      return this.verbose;
   }

   public final Level getLogLevel() {
      return this.logLevel;
   }

   public final LogConfig.LogType getLogType() {
      return this.logType;
   }

   public final String getFilePattern() {
      return this.filePattern;
   }

   public final String getMaxFileSize() {
      return this.maxFileSize;
   }

   public final int getBackupCount() {
      return this.backupCount;
   }

   public final int getMaxFiles() {
      return this.maxFiles;
   }

   public final String getTag() {
      return this.tag;
   }

   public final boolean isLogcatEnabled() {
      return this.logcatEnabled;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Chooses logcat only, file only, or both.
    */
   public static enum LogType {
      LOG_TYPE_LOGCAT,
      LOG_TYPE_FILE,
      LOG_TYPE_LOGCAT_AND_FILE
   }
}
