package com.garmin.android.lib.base.system;

import android.util.Log;

import androidx.annotation.Keep;

/**
 * Generic logging utility class.
 * Uses the Android Log class by default.
 * Allows implementations for specific sub-systems.
 */
@Keep
public class LoggerUtils {
    /**
     * Segments longer than this are split over several log lines.
     */
    private static final int cMaxCharCount = 1000;  // Maximum number of characters per printed log line.

    private static CrashlyticsLogger crashlytics;

    private static String sTagPrefix = "";

    /**
     * The message also goes to the crash reporter when one is set, without the tag.
     */
    private static void WriteLog(int logLevel, String tag, String msg) {
        if (crashlytics != null) {
            crashlytics.log(msg);
        }
        printLine(logLevel, getPrefixedTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        WriteLog(Log.DEBUG, tag, msg);
    }

    public static void e(String tag, String msg) {
        WriteLog(Log.ERROR, tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        WriteLog(Log.DEBUG, tag, msg, throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        WriteLog(Log.ERROR, tag, msg, throwable);
        // The exception is recorded on top of the logged text, and only at error level.
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }

    private static void WriteLog(int logLevel, String tag, String msg, Throwable throwable) {
        if (crashlytics != null) {
            // Both outputs receive the stack trace appended on its own line.
            crashlytics.log(msg + "\n" + Log.getStackTraceString(throwable));
        }
        printLine(logLevel, getPrefixedTag(tag), msg + "\n" + Log.getStackTraceString(throwable));
    }

    /**
     * LoggerUtils is not instantiated.
     */
    private LoggerUtils() {
    }

    /**
     * Set Key Value on crash handler.
     */
    public static void WriteKeyValue(String key, String value) {
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        }
    }

    private static String getPrefixedTag(String tag) {
        return sTagPrefix + tag;
    }

    /**
     * Information message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        WriteLog(Log.INFO, tag, msg);
    }

    private static void printLine(int logLevel, String tag, String msg) {
        // The leading bracket tags are removed and then repeated on every printed segment, so the
        // tags stay visible on each line.
        String prefix = LogPrefixParser.extractPrefix(msg);
        msg = msg.substring(prefix.length());
        int indexNextNewline;
        int indexThisNewline = 0;
        int indexEndOfStringSegment;
        // Splits at every newline and at every 1000 characters. For a 2500-character line this
        // prints 1000, 1000 and 500. An empty message prints nothing.
        while (indexThisNewline < msg.length()) {
            indexNextNewline = msg.indexOf('\n',indexThisNewline);
            if (indexNextNewline == -1) {
                indexEndOfStringSegment = Math.min(indexThisNewline + cMaxCharCount, msg.length());
            } else {
                indexEndOfStringSegment = Math.min(indexThisNewline + cMaxCharCount, indexNextNewline);
            }
            String line = msg.substring(indexThisNewline, indexEndOfStringSegment);
            Log.println(logLevel, tag, prefix + line);
            indexThisNewline += line.length();
            // Steps over the newline so it is not printed. This only applies when the segment
            // actually ended at that newline and not at the length cap.
            if (indexNextNewline != -1 && indexThisNewline == indexNextNewline) {
                indexThisNewline++;
            }
        }
    }

    public static void setCrashlyticsLogger(CrashlyticsLogger crashlyticsInterface) {
        LoggerUtils.crashlytics = crashlyticsInterface;
    }

    public static void setTagPrefix(String tagPrefix) {
        sTagPrefix = tagPrefix;
    }

    /**
     * Verbose Message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        WriteLog(Log.VERBOSE, tag, msg);
    }

    /**
     * Warning message. Indicate potentially erroneous or unexpected behavior.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        WriteLog(Log.WARN, tag, msg);
    }

    /**
     * Receives log messages, exceptions and key values for crash reporting.
     */
    public interface CrashlyticsLogger {

        void recordException(Throwable throwable);

        void setCustomKey(String key, String value);

        void log(String message);
    }

}
