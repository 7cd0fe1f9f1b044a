/*
 * Defines the two reports the analytics layer accepts, events and non-fatal error texts. A nested
 * proxy forwards both to a native object identified by a handle.
 */
package com.garmin.android.lib.analytics;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Analytics client the shared analytics layer reports its events to.
 */
@Keep
public abstract class ClientAnalyticsIntf {
    public abstract void reportEvent(Event event);

    public abstract void reportNonFatalException(String errorText);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends ClientAnalyticsIntf {
        /**
         * Handle of the native object; the constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Keeps the native object from being released twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller, whether an explicit call or finalize, run
            // nativeDestroy; later calls see true and do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            // Releases the native object when the proxy is collected without having been destroyed
            // explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void reportEvent(Event event) {
            native_reportEvent(this.nativeRef, event);
        }

        private native void native_reportEvent(long _nativeRef, Event event);

        @Override
        public void reportNonFatalException(String errorText) {
            native_reportNonFatalException(this.nativeRef, errorText);
        }

        private native void native_reportNonFatalException(long _nativeRef, String errorText);
    }
}
