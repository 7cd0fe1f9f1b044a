/*
 * A callback type for live preview state changes. The callback carries no arguments, so a receiver
 * must read the new state from another source, such as a controller's getState. Its private proxy
 * forwards the callback to native code through a stored reference that is released at most once.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

// Observer notified when the Live Preview state changes
@Keep
public abstract class LivePreviewObserverIntf {
    public abstract void livePreviewStateChanged();

    @Keep
    private static final class CppProxy extends LivePreviewObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap makes destruction idempotent across explicit calls and finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void livePreviewStateChanged()
        {
            native_livePreviewStateChanged(this.nativeRef);
        }
        private native void native_livePreviewStateChanged(long nativeRef);
    }
}
