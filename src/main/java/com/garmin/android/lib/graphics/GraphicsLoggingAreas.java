/*
 * Defines a graphics logging area name and a proxy wrapping a native handle, which releases that
 * handle through either an explicit destroy call or finalization.
 */
package com.garmin.android.lib.graphics;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines graphics logging areas.
 */
@Keep
public abstract class GraphicsLoggingAreas {

    /**
     * Logging area for degug/status and general OpenGL context messages.
     */
    @Keep
    public static final String OPENGLCONTEXT = "log.graphics.opengl.context";

    @Keep
    private static final class CppProxy extends GraphicsLoggingAreas
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every proxy holds a nonzero reference to pass to
            // nativeDestroy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so nativeDestroy runs once even if the destroy
            // call and finalize both run or race.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
