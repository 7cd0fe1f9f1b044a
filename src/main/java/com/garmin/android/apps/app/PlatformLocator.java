/*
 * Hands out platform singletons resolved in native code. Each public static accessor calls a
 * static native method on the nested proxy and returns its result unchanged, so callers need no
 * PlatformLocator instance.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.lib.platform.ApplicationHealthStatusIntf;
import com.garmin.android.lib.platform.ApplicationLifecycleIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to the various platform singletons available.
 */
@Keep
public abstract class PlatformLocator {
    /** Gets the application lifecycle instance. */
    public static ApplicationLifecycleIntf getApplicationLifecycle() {
        return CppProxy.getApplicationLifecycle();
    }

    /**
     * Gets the application health status instance.
     */
    public static ApplicationHealthStatusIntf getApplicationHealthStatus() {
        return CppProxy.getApplicationHealthStatus();
    }

    /**
     * The proxy carries the same handle and once-only release logic as the other native-backed
     * classes, but the only native entry points the outer class calls are static.
     */
    @Keep
    private static final class CppProxy extends PlatformLocator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic flag keeps explicit destroy and finalize from releasing the handle twice.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native ApplicationLifecycleIntf getApplicationLifecycle();

        public static native ApplicationHealthStatusIntf getApplicationHealthStatus();
    }
}
