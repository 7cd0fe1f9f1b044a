/*
 * Describes one log file destination by a name and a directory path. The constructor derives the
 * log file name from the name, gives a non-empty path a trailing slash and trims the name at its
 * last '#'; two targets are equal when name and path match.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogFileTarget {
   private String filePath;
   private String name;
   private final String logFileName;

   public LogFileTarget(String name, String filePath) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      this.name = name;
      this.filePath = filePath;
      // Computed from the name as passed in, before the '#' suffix is trimmed below.
      this.logFileName = LoggerSetup.Companion.normalizeName(name) + ".log";
      // Adds a slash only to a non-empty path that lacks one: "logs" becomes "logs/", while "" and
      // "logs/" stay as they are.
      if (!(this.filePath.length() == 0) & !this.filePath.endsWith("/")) {
         this.filePath = this.filePath + "/";
      }

      // Drop everything from the '#' on from the logger name.
      if (this.name.contains("#")) {
         // lastIndexOf means only the final '#' counts: "a#b#c" becomes "a#b", and "#x" becomes
         // "".
         name = this.name;
         String trimmedName = name.substring(0, name.lastIndexOf('#'));
         Intrinsics.checkNotNullExpressionValue(trimmedName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         this.name = trimmedName;
      }

   }

   public final String getFilePath() {
      return this.filePath;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Stores the path exactly as given; unlike the constructor, it adds no trailing slash.
    */
   public final void setFilePath(String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "<set-?>");
      this.filePath = filePath;
   }

   /**
    * logFileName is not compared.
    */
   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof LogFileTarget && Intrinsics.areEqual(this.name, ((LogFileTarget) other).name) && Intrinsics.areEqual(this.filePath, ((LogFileTarget) other).filePath)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
