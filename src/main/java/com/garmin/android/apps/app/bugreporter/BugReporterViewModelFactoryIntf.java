/*
 * Static factory that asks native code for a bug reporter view model. create forwards its
 * arguments to the proxy's native create, which returns the view model object. The proxy class
 * also holds a native handle that is freed at most once, through the destroyed flag or the
 * finalizer.
 */
package com.garmin.android.apps.app.bugreporter;

import androidx.annotation.Keep;

import com.garmin.android.lib.bugreporter.BugReporterInfo;
import com.garmin.android.lib.bugreporter.BugReporterViewModelIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Makes the bug reporter's view model on the native side.
 */
@Keep
public abstract class BugReporterViewModelFactoryIntf {
    /**
     * @param info the phone's OS version and model, sent along with the report
     * @param prefillDescription text the description starts with
     * @param submitImmediately whether the report is sent without waiting for the user
     */
    public static BugReporterViewModelIntf create(BugReporterInfo info, String prefillDescription, boolean submitImmediately) {
        // Delegates straight to the native static method; no CppProxy instance is made here.
        return CppProxy.create(info, prefillDescription, submitImmediately);
    }

    @Keep
    private static final class CppProxy extends BugReporterViewModelFactoryIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused here, so later native calls never receive one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first call flips the flag from false, so nativeDestroy runs once even when
            // an explicit destroy and the finalizer both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native BugReporterViewModelIntf create(BugReporterInfo info, String prefillDescription, boolean submitImmediately);
    }
}
