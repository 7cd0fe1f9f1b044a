/*
 * Holds logging-area names for the view-model package as string constants, currently only the
 * dashboard one. The nested CppProxy just wraps a native handle with a once-only release.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Logging areas for the ViewModelLibrary package
 */
@Keep
abstract public class ViewModelLoggingAreas
{
    /**
     * Dashboard view model
     */
    @Keep
    public static final String LOGVIEWMODELDASHBOARD = "log.vm.dashboard";

    @Keep
    private static final class CppProxy extends ViewModelLoggingAreas {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet lets only the first caller reach nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

    }
}
