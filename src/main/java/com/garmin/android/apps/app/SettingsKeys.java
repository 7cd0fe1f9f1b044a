/*
 * Holds setting key constants. A static final String set from a literal is a compile-time
 * constant, so code using it gets the literal inlined and needs no instance or native call.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Public constants for keys used to reference settings.
 */
@Keep
public abstract class SettingsKeys {

    /**
     * Console log level setting key.
     */
    @Keep
    public static final String CONSOLELOGLEVELSETTING = "console_log_level";

    /**
     * The nested proxy wraps a native handle, rejects zero at construction and frees the handle at
     * most once, on explicit destroy or finalization.
     */
    @Keep
    private static final class CppProxy extends SettingsKeys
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
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
