/*
 * Gives access to the terms-of-use screen state through one static call that forwards to a static
 * native function. The nested CppProxy holds a native handle and releases it at most once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class IncidentMessagingTermsOfUseViewModel {
    public static IncidentMessagingTermsOfUseViewState getViewState()
    {
        // Native code produces the state on each call; nothing is cached here.
        return CppProxy.getViewState();
    }

    @Keep
    private static final class CppProxy extends IncidentMessagingTermsOfUseViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected so that a proxy never holds an empty handle for later native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native IncidentMessagingTermsOfUseViewState getViewState();

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

    }
}
