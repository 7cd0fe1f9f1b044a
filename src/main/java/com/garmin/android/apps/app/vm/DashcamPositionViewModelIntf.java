/*
 * Provides the dashcam position view state through a single static call that goes straight to
 * native code and needs no instance. The nested CppProxy holds a native handle, rejects zero and
 * releases the handle at most once, on an explicit destroy or on finalization, though this class
 * declares no instance methods that use it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DashcamPositionViewModelIntf {
    public static DashcamPositionViewState getViewState() {
        return CppProxy.getViewState();
    }

    @Keep
    private static final class CppProxy extends DashcamPositionViewModelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native DashcamPositionViewState getViewState();

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
    }
}
