/*
 * Exposes one static call that forwards straight to a static native method on the private
 * CppProxy, so no instance is needed. CppProxy also holds a native handle and releases it at most
 * once.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point for running the native resource check.
 */
@Keep
public abstract class ResourcesValidatorCheckIntf {
    /**
     * Run the resource check.
     */
    public static void runResourceCheck() {
        ResourcesValidatorCheckIntf.CppProxy.runResourceCheck();
    }

    @Keep
    private static final class CppProxy extends ResourcesValidatorCheckIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so every proxy holds a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public static native void runResourceCheck();

        public void _djinni_private_destroy()
        {
            // getAndSet makes the check and the mark one atomic step, so an explicit call and
            // finalize never both run nativeDestroy.
            boolean _djinni_already_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_already_destroyed)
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
