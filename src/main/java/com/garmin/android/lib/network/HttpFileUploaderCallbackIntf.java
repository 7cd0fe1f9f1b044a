/*
 * Forwards upload error, progress and completion reports to native code. The abstract class
 * declares the three callbacks, and the nested proxy implements each one by passing its stored
 * native handle and the arguments to a matching native method. The proxy releases its native side
 * through an atomic flag shared by the explicit destroy call and finalization.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class HttpFileUploaderCallbackIntf {
    public abstract void ReportError(@NonNull String error);

    public abstract void ReportProgress(long bytesUploaded, long bytesTotal);

    public abstract void UploadComplete(@NonNull HttpUploadResponse response);

    @Keep
    private static final class CppProxy extends HttpFileUploaderCallbackIntf
    {
        /**
         * Handle for the native peer. It is the first argument of every native call and never
         * changes after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_ReportError(long _nativeRef, String error);
        private native void native_ReportProgress(long _nativeRef, long bytesUploaded, long bytesTotal);
        private native void native_UploadComplete(long _nativeRef, HttpUploadResponse response);

        @Override
        public void ReportError(@NonNull String error)
        {
            native_ReportError(this.nativeRef, error);
        }
        @Override
        public void ReportProgress(long bytesUploaded, long bytesTotal)
        {
            native_ReportProgress(this.nativeRef, bytesUploaded, bytesTotal);
        }
        @Override
        public void UploadComplete(@NonNull HttpUploadResponse response)
        {
            native_UploadComplete(this.nativeRef, response);
        }

        public void _djinni_private_destroy() {
            // getAndSet releases the native side at most once, even if the explicit destroy and
            // finalize both run, possibly on different threads.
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
