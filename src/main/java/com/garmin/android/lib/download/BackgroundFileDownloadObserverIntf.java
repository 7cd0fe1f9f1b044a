/*
 * Receives background download events for a request group: success and failure each carry the list
 * of per-file results, fileStateUpdated reports one URL's new state, and progressChanged reports
 * the group's progress as a float. Java code can subclass it directly. The nested CppProxy
 * subclass instead forwards each callback to a native object identified by a long handle, and
 * releases that object one time, on explicit destroy or on finalization.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Observer object for all background file downloads */
@Keep
public abstract class BackgroundFileDownloadObserverIntf {
    public abstract void failure(String aGroupId, ArrayList<BackgroundDownloadResult> aResults);
    public abstract void fileStateUpdated(String aGroupId, String aUrl, BackgroundDownloadState aState);
    public abstract void progressChanged(String aGroupId, float aProgress);
    public abstract void success(String aGroupId, ArrayList<BackgroundDownloadResult> aResults);
    @Keep
    private static final class CppProxy extends BackgroundFileDownloadObserverIntf
    {
        /**
         * Handle of the native object that every callback is sent to; it is fixed at construction
         * and passed as the first argument of each native method.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle names no native object, so construction fails with a RuntimeException
            // instead of creating a proxy whose calls could not be forwarded.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen at most once: the first caller sees false and
            // calls nativeDestroy, while later calls, including the one from finalize after an
            // explicit destroy, see true and do nothing.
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
        public void failure(String aGroupId, ArrayList<BackgroundDownloadResult> aResults)
        {
            native_failure(this.nativeRef, aGroupId, aResults);
        }
        private native void native_failure(long _nativeRef, String aGroupId, ArrayList<BackgroundDownloadResult> aResults);
        @Override
        public void fileStateUpdated(String aGroupId, String aUrl, BackgroundDownloadState aState)
        {
            native_fileStateUpdated(this.nativeRef, aGroupId, aUrl, aState);
        }
        private native void native_fileStateUpdated(long _nativeRef, String aGroupId, String aUrl, BackgroundDownloadState aState);
        @Override
        public void progressChanged(String aGroupId, float aProgress)
        {
            native_progressChanged(this.nativeRef, aGroupId, aProgress);
        }
        private native void native_progressChanged(long _nativeRef, String aGroupId, float aProgress);
        @Override
        public void success(String aGroupId, ArrayList<BackgroundDownloadResult> aResults)
        {
            native_success(this.nativeRef, aGroupId, aResults);
        }
        private native void native_success(long _nativeRef, String aGroupId, ArrayList<BackgroundDownloadResult> aResults);
    }
}
