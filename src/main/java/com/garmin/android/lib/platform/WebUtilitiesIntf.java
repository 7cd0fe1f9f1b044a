/*
 * Abstract web helper with one action, opening a URL; the private proxy passes each call to native
 * code with its handle and frees that handle once.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Web helpers the native engine asks the platform for.
 */
@Keep
public abstract class WebUtilitiesIntf {
    public abstract void openUrl(String url);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends WebUtilitiesIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle means there is no native object, so the proxy is never created with
            // it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic mark keeps finalize and an explicit call from both freeing the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void openUrl(String url) {
            // The url is passed on unchanged; nothing here validates it.
            native_openUrl(this.nativeRef, url);
        }

        private native void native_openUrl(long _nativeRef, String url);
    }
}
