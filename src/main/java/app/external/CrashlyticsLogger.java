/*
 * Adapts the logging library's crash-logger interface to Firebase Crashlytics. Exceptions, custom
 * key-value pairs and log messages are each passed unchanged to the FirebaseCrashlytics instance
 * supplied at construction, so the caller's instance decides where reports go.
 */
package app.external;

import com.garmin.android.lib.base.system.LoggerUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsLogger implements LoggerUtils.CrashlyticsLogger {
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsLogger(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public void recordException(Throwable aThrowable) {
        this.crashlytics.recordException(aThrowable);
    }

    @Override
    public void setCustomKey(String aKey, String aValue) {
        this.crashlytics.setCustomKey(aKey, aValue);
    }

    @Override
    public void log(String aMessage) {
        this.crashlytics.log(aMessage);
    }
}
