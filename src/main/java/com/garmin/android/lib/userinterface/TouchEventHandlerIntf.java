/*
 * Declares no methods of its own. The nested CppProxy owns a nonzero native handle and releases
 * the native object exactly once, either on an explicit _djinni_private_destroy call or when the
 * proxy is finalized.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native handler of the touch events of a player view.
 */
@Keep
public abstract class TouchEventHandlerIntf {
    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends TouchEventHandlerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected with RuntimeException, so a constructed proxy's nativeRef
            // is never zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
