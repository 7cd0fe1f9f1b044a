/*
 * Exposes one static init entry point, which calls a native init function. The nested CppProxy
 * also carries once-only native release logic but has no other operations.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoInitIntf {
    public static void init() {
        // init is static and needs no proxy instance, so it can be called before any proxy exists.
        VideoInitIntf.CppProxy.init();
    }

    @Keep
    private static final class CppProxy extends VideoInitIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native void init();

        public void _djinni_private_destroy() {
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);
    }
}
