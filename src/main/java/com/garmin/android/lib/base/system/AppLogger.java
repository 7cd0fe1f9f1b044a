/*
 * Formats log calls as "[tag] message" and forwards them to the native logger through LoggerIntf.
 * Android Log levels are converted to native level numbers by toNativeLevel. The area variants go
 * through LoggerIntf.logArea instead of log. When the native library is not loaded, the
 * UnsatisfiedLinkError is caught and the text goes to System.out with a time prefix instead of
 * raising the error. setConsoleLevel and setFileLevel use the same level conversion.
 */
package com.garmin.android.lib.base.system;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * AppLogger interface for easy writing to the log.
 * <p>
 * Wrapper on static methods to write to the log.
 */
public abstract class AppLogger {

    public static void areaDebug(String area, String tag, String message) {
        writeArea(area, toNativeLevel(Log.DEBUG), tag, message);
    }

    public static void areaVerbose(String area, String tag, String message) {
        writeArea(area, toNativeLevel(Log.VERBOSE), tag, message);
    }

    public static void areaWarn(String area, String tag, String message) {
        writeArea(area, toNativeLevel(Log.WARN), tag, message);
    }

    public static void debug(String tag, String message) {
            write(toNativeLevel(Log.DEBUG), tag, message);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
            writeWithThrowable(toNativeLevel(Log.DEBUG), tag, message, throwable);
    }

    public static void error(String tag, String message) {
        write(toNativeLevel(Log.ERROR), tag, message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        writeWithThrowable(toNativeLevel(Log.ERROR), tag, message, throwable);
    }

    public static void info(String tag, String message) {
        write(toNativeLevel(Log.INFO), tag, message);
    }

    /**
     * Maps VERBOSE to 4, DEBUG to 2, INFO to 3, WARN to 1, and ERROR or any other value to 0; for
     * example, setFileLevel(Log.INFO) passes 3.
     */
    private static int toNativeLevel(int androidLevel) {
        switch (androidLevel) {
            case Log.VERBOSE:
                return 4;
            case Log.DEBUG:
                return 2;
            case Log.INFO:
                return 3;
            case Log.WARN:
                return 1;
            case Log.ERROR:
            default:
                return 0;
        }
    }

    private static void write(int level, String tag, String message) {
        writeWithThrowable(level, tag, message, null);
    }

    private static void writeWithThrowable(int level, String tag, String message, Throwable throwable) {
        String logString = "[" + tag + "] " + message;
        try {
            if (throwable != null) {
                // Only the throwable's toString, meaning its class name and message, is appended
                // here, not its stack trace.
                logString = logString + "\n" + throwable;
            }
            LoggerIntf.log(level, logString);
        } catch (UnsatisfiedLinkError ignored) {
            // Native library not loaded, log only to System.out
            Date now = new Date();
            // Prints, for example, "14:03:07.250 [Net] timeout", since the time format already
            // ends in a space.
            System.out.println(timeFormat.format(now) + logString);
        }
    }

    private static void writeArea(String area, int level, String tag, String message) {
        writeAreaWithThrowable(area, level, tag, message, null);
    }

    private static void writeAreaWithThrowable(String area, int level, String tag, String message, Throwable throwable) {
        String logString = "[" + tag + "] " + message;
        try {
            if (throwable != null) {
                logString = logString + "\n" + throwable;
            }
            LoggerIntf.logArea(area, level, logString);
        } catch (UnsatisfiedLinkError ignored) {
            // Native library not loaded, log only to System.out
            Date now = new Date();
            System.out.println(timeFormat.format(now) + logString);
        }
    }

    /**
     * Expects an Android Log constant; a value that has already been converted is mapped again, so
     * 3 is read as Log.DEBUG and becomes 2.
     */
    public static void setConsoleLevel(int level) {
        LoggerIntf.consoleLogLevel(toNativeLevel(level));
    }

    public static void setFileLevel(int level) {
        LoggerIntf.fileLogLevel(toNativeLevel(level));
    }

    public static void logException(String tag, String message, Exception exception) {
        errorWithThrowable(tag, message, exception);
        // Each stack frame becomes its own error entry prefixed with four spaces and "at ", so a
        // 20-frame trace yields 21 entries in all.
        for (StackTraceElement element : exception.getStackTrace()) {
            error(tag, "    at " + element);
        }
    }

    public static void verbose(String tag, String message) {
        write(toNativeLevel(Log.VERBOSE), tag, message);
    }

    public static void warn(String tag, String message) {
        write(toNativeLevel(Log.WARN), tag, message);
    }

    /**
     * Hours use the 24-hour clock and milliseconds have three digits; Locale.US keeps digits and
     * separators fixed whatever the device locale.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS ", Locale.US);
}
