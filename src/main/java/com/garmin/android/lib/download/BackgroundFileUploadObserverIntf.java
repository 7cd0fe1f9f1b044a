/*
 * Receives background upload events for a request group: success and failure each carry a list of
 * upload results, fileStateUpdated reports the new state of one URL, and progressChanged reports
 * the group's progress as a float. Java subclasses can implement it directly. The nested CppProxy
 * forwards every callback to a native object named by a long handle, and frees that object only
 * once, either through _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Observer object for all background file uploads */
@Keep
public abstract class BackgroundFileUploadObserverIntf {
    public abstract void failure(String aGroupId, ArrayList<BackgroundUploadResult> aResults);
    public abstract void fileStateUpdated(String aGroupId, String aUrl, BackgroundUploadState aState);
    public abstract void progressChanged(String aGroupId, float aProgress);
    public abstract void success(String aGroupId, ArrayList<BackgroundUploadResult> aResults);
    @Keep
    private static final class CppProxy extends BackgroundFileUploadObserverIntf
    {
        /**
         * Native handle fixed for the proxy's lifetime and passed as the first argument of every
         * native_ call below.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, since no native object could receive the forwarded
            // calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The flag is swapped to true atomically, so if explicit destroy and finalize both
            // run, only the first of them reaches nativeDestroy.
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
        public void failure(String aGroupId, ArrayList<BackgroundUploadResult> aResults)
        {
            native_failure(this.nativeRef, aGroupId, aResults);
        }
        private native void native_failure(long _nativeRef, String aGroupId, ArrayList<BackgroundUploadResult> aResults);
        @Override
        public void fileStateUpdated(String aGroupId, String aUrl, BackgroundUploadState aState)
        {
            native_fileStateUpdated(this.nativeRef, aGroupId, aUrl, aState);
        }
        private native void native_fileStateUpdated(long _nativeRef, String aGroupId, String aUrl, BackgroundUploadState aState);
        @Override
        public void progressChanged(String aGroupId, float aProgress)
        {
            native_progressChanged(this.nativeRef, aGroupId, aProgress);
        }
        private native void native_progressChanged(long _nativeRef, String aGroupId, float aProgress);
        @Override
        public void success(String aGroupId, ArrayList<BackgroundUploadResult> aResults)
        {
            native_success(this.nativeRef, aGroupId, aResults);
        }
        private native void native_success(long _nativeRef, String aGroupId, ArrayList<BackgroundUploadResult> aResults);
    }
}
