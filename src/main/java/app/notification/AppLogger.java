/*
 * Static logging façade over one slf4j Logger, created on first use through LoggerLazy and shared
 * by every method. Many aliases route to the same debug, info, warn and error calls. The variants
 * that take a tag and a Throwable log nothing when either is null. It also looks up a package's
 * version code through PackageManager, reporting lookup failures through the same logger.
 */
package app.notification;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.slf4j.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still build
     * the logger only once.
     */
    private static final Lazy logger = LazyKt.lazy(LoggerLazy.INSTANCE);

    private AppLogger() {
    }

    /**
     * Returns null both when the context has no PackageManager and when the package is not found;
     * only the not-found case is logged.
     */
    private final PackageInfo getPackageInfo(Context applicationContext, String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            logError("GNCSCoreUtil.getPackageInfo", e);
            return null;
        }
    }

    private final Logger getLogger() {
        return (Logger) logger.getValue();
    }

    // Returns -1 when the package name is empty or the package is not installed.
    public static final int getVersionCode(Context appContext, String packageName) {
        int versionCode = -1;
        if (!TextUtils.isEmpty(packageName)) {
            // TextUtils.isEmpty is true for null, so packageName is non-null here and this check
            // cannot throw.
            Intrinsics.checkNotNull(packageName);
            PackageInfo packageInfo = INSTANCE.getPackageInfo(appContext, packageName);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        }
        return versionCode;
    }

    public static final void logException(Exception exc) {
        if (exc != null) {
            // The exception's class name becomes the tag, for example "java.io.IOException" for an
            // IOException.
            String name = exc.getClass().getName();
            logError(name, exc);
        }
    }

    public static final void logDebug(String message) {
        INSTANCE.getLogger().debug(message);
    }

    public static final void logError(String tag, Throwable e) {
        // Logs nothing when the tag or the throwable is null.
        if (tag != null && e != null) {
            INSTANCE.getLogger().error(tag, e);
        }
    }

    public static final void logThrowable(String tag, Throwable th) {
        if (tag != null && th != null) {
            INSTANCE.getLogger().error(tag, th);
        }
    }

    public static final void logInfo(String message) {
        INSTANCE.getLogger().info(message);
    }

    public static final void log(String message) {
        INSTANCE.getLogger().info(message);
    }

    public static final void logMessage(String message) {
        INSTANCE.getLogger().info(message);
    }

    public static final void debug(String message) {
        INSTANCE.getLogger().debug(message);
    }

    public static final void info(String message) {
        INSTANCE.getLogger().info(message);
    }

    public static final void warn(String message) {
        INSTANCE.getLogger().warn(message);
    }

    public static final void warn(String tag, Throwable th) {
        if (tag != null && th != null) {
            INSTANCE.getLogger().warn(tag, th);
        }
    }

    public static final void logWarning(String tag, Throwable th) {
        warn(tag, th);
    }

    public static final void error(String message) {
        INSTANCE.getLogger().error(message);
    }

    public static final void error(String tag, Throwable th) {
        logThrowable(tag, th);
    }

    public static final void errorWithThrowable(String tag, Throwable th) {
        logThrowable(tag, th);
    }

    public static final void logException(String tag, Throwable th) {
        logThrowable(tag, th);
    }
}
