/*
 * Proxy-backed singleton whose one operation, processReceivedFiles, is forwarded to the native
 * object by handle. getSingleton is marked Nullable, so callers must be ready for a missing
 * service. The handle is released once through the destroyed flag, and the same flag backs an
 * assertion against using the proxy after release.
 */
package com.garmin.android.apps.app.filesharing;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native GPX file-sharing service: it processes the GPX files that other apps
 * shared with this one once they are copied into the received-files folder.
 */
@Keep
@SuppressWarnings("ALL")
public abstract class GpxFileSharingServiceNativeIntf {
    public abstract void processReceivedFiles();

    @Nullable
    public static GpxFileSharingServiceNativeIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends GpxFileSharingServiceNativeIntf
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
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet makes the release happen only once, whether it is triggered explicitly or
            // by the finalizer.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native GpxFileSharingServiceNativeIntf getSingleton();

        @Override
        public void processReceivedFiles()
        {
            // Checked only when Java assertions are enabled; it guards against forwarding a
            // released handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_processReceivedFiles(this.nativeRef);
        }
        private native void native_processReceivedFiles(long _nativeRef);
    }
}
