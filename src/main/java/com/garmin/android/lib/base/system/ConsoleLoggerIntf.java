/*
 * Pairs the abstract logging sink with CppProxy, which forwards log calls to a native object
 * through its handle; @Keep stops shrinking from removing or renaming them.
 */
package com.garmin.android.lib.base.system;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Console the native logger writes its messages to.
 */
@Keep
public abstract class ConsoleLoggerIntf {
    public abstract void log(int level, String message);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends ConsoleLoggerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller, whether explicit or from finalize and on any
            // thread, release the native object, so it is never destroyed twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void log(int level, String message) {
            native_log(this.nativeRef, level, message);
        }

        private native void native_log(long _nativeRef, int level, String message);
    }
}
