/*
 * Runs the doc tests in native code and returns a DocTestSummary. The class has no instance
 * methods, so its proxy only carries a native handle and releases it once.
 */
package com.garmin.android.apps.app.test;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DocTestUtils {
    /**
     * Static, so no instance is needed; it forwards to the native static runDocTests.
     */
    public static DocTestSummary runDocTests() {
        return CppProxy.runDocTests();
    }

    @Keep
    private static final class CppProxy extends DocTestUtils {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        public static native DocTestSummary runDocTests();

        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * Uses the same once-only guard: getAndSet lets only the first caller run nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases the handle on collection; this does nothing if it was already destroyed.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }

    public DocTestUtils() {
    }
}
