/*
 * Exposes two static entry points that go straight to native code: one returns a platform file
 * uploader, the other installs an Android uploader factory. The nested proxy holds a native handle
 * and releases it at most once through an atomic flag, from an explicit destroy call or from
 * finalization.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class HttpFileUploaderFactoryIntf {
    public static PlatformHttpFileUploaderIntf getHttpFileUploader() {
        return CppProxy.getHttpFileUploader();
    }

    public static void setAndroidHttpFileUploaderFactory(AndroidHttpFileUploaderFactoryIntf factory) {
        CppProxy.setAndroidHttpFileUploaderFactory(factory);
    }

    @Keep
    private static final class CppProxy extends HttpFileUploaderFactoryIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so no proxy can exist without a native peer to call or
            // destroy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public static native PlatformHttpFileUploaderIntf getHttpFileUploader();
        public static native void setAndroidHttpFileUploaderFactory(AndroidHttpFileUploaderFactoryIntf factory);

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
