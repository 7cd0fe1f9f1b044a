/*
 * Log-path service whose shown implementation, CppProxy, forwards addLogPath and getLogPaths to
 * native methods using an opaque handle. The proxy frees its native object at most once, either on
 * an explicit destroy or during finalization, using the same atomic-flag guard as the other native
 * proxies.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LogLocationServiceIntf {
    public abstract void addLogPath(String path);

    public abstract ArrayList<String> getLogPaths();

    @Keep
    private static final class CppProxy
    extends LogLocationServiceIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so every native call gets a non-zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_addLogPath(long nativeRef, String path);

        private native ArrayList<String> native_getLogPaths(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first call sees false from getAndSet and frees the object; finalize after
            // an explicit destroy does nothing.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void addLogPath(String string) {
            this.native_addLogPath(this.nativeRef, string);
        }

        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<String> getLogPaths() {
            // Each call gets its list from native code; nothing is stored on the Java side.
            return this.native_getLogPaths(this.nativeRef);
        }
    }
}
