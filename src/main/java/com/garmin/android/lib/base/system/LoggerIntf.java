package com.garmin.android.lib.base.system;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LoggerIntf provides a single interface to log through the native logger.
 */
@Keep
public abstract class LoggerIntf {

    /**
     * Set a Console Logger implementation.
     */
    public static void setConsoleLoggerImpl(ConsoleLoggerIntf intf) {
        // Every call is forwarded to native code. If the library is not loaded,
        // UnsatisfiedLinkError is thrown.
        CppProxy.setConsoleLoggerImpl(intf);
    }

    /**
     * Minimum logging severity level for the console output.
     */
    public static void consoleLogLevel(int level) {
        CppProxy.consoleLogLevel(level);
    }

    /**
     * Minimum logging severity level for the log file.
     */
    public static void fileLogLevel(int level) {
        CppProxy.fileLogLevel(level);
    }

    public static void log(int level, String message) {
        CppProxy.log(level, message);
    }

    /**
     * Logs the message only if the area has been enabled by the user.
     */
    public static void logArea(String areaName, int level, String message) {
        CppProxy.logArea(areaName, level, message);
    }

    /**
     * Flush the log immediately with a blocking call to write to the disk from the calling thread.
     */
    public static void flushLogImmediate() {
        CppProxy.flushLogImmediate();
    }
    
    /**
     * Full path of the log file
     */
    public static String getLogFilePath() {
        return CppProxy.getLogFilePath();
    }

    /**
     * Full path of the previous log file
     */
    public static String getPreviousLogFilePath() {
        return CppProxy.getPreviousLogFilePath();
    }

    //
    // CppProxy

    @Keep
    private static final class CppProxy extends LoggerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero reference is rejected, so nativeDestroy is never given zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Set a Console Logger implementation.
         */
        public static native void setConsoleLoggerImpl(ConsoleLoggerIntf intf);

        /**
         * Minimum logging severity level for the console output.
         */
        public static native void consoleLogLevel(int level);

        /**
         * Minimum logging severity level for the log file.
         */
        public static native void fileLogLevel(int level);

        public static native void log(int level, String message);

        /**
         * Logs the message only if the area has been enabled by the user.
         */
        public static native void logArea(String areaName, int level, String message);

        /**
         * Any message logged before is this will be written to the disk by the calling thread (Briefly blocking IO).
         */
        public static native void flushLogImmediate();

        /**
         * Full path of the log file
         */
        public static native String getLogFilePath();

        /**
         * Full path of the previous log file
         */
        public static native String getPreviousLogFilePath();

        public void _djinni_private_destroy() {
            // getAndSet ensures the native object is destroyed at most once, even if this method
            // and the finalizer both run.
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
