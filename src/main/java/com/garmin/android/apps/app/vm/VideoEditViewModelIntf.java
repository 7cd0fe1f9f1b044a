/*
 * Exposes the video-edit view model to Java as an abstract API; its only concrete form here is the
 * private CppProxy, which holds a native handle and passes every call to a matching native method
 * with that handle first. Callers get the instance through getSingleton, read what to draw with
 * getViewState, and register a VideoEditViewModelObserverIntf to receive callbacks. The native
 * object is freed through nativeDestroy, which is guarded so it runs at most once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoEditViewModelIntf {
    public abstract boolean supportsLandscapeEdit();

    public abstract VideoEditViewState getViewState();

    public abstract void activate();

    public abstract void deactivate(boolean page_pushed);

    public abstract void registerObserver(VideoEditViewModelObserverIntf observer);

    public abstract void unregisterObserver(VideoEditViewModelObserverIntf observer);

    public abstract void cleanUp(boolean video_save_pending);

    public abstract VMCommandIntf getNavBackCommand();

    public abstract VMCommandIntf getNavForwardCommand();

    public abstract void wifiPermissionRequestDenied();

    /**
     * Returns the singleton instance of this class.
     */
    public static VideoEditViewModelIntf getSingleton() {
        // No caching happens on the Java side; each call goes straight to the native static
        // CppProxy.getSingleton.
        return CppProxy.getSingleton();
    }

    /**
     * Both the class and its constructor are private, so instances can only be created from native
     * code, for example by getSingleton.
     */
    @Keep
    private static final class CppProxy extends VideoEditViewModelIntf {
        /**
         * Constructs a C++ object handle.
         *
         * @param nativeRef C++ object reference.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected here, so every forwarded call receives a non-zero handle.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the singleton instance.
         */
        public static native VideoEditViewModelIntf getSingleton();

        /**
         * getAndSet returns the previous value: the first caller sees false and frees the native
         * object, and any later or concurrent caller sees true and skips. An explicit call
         * followed by finalize therefore frees only once.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        /**
         * Runs when the garbage collector reclaims the proxy and releases the native object if
         * nothing released it earlier.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public boolean supportsLandscapeEdit()
        {
            return native_supportsLandscapeEdit(this.nativeRef);
        }
        private native boolean native_supportsLandscapeEdit(long _nativeRef);

        public VideoEditViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VideoEditViewState native_getViewState(long _nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate(boolean page_pushed)
        {
            native_deactivate(this.nativeRef, page_pushed);
        }
        private native void native_deactivate(long _nativeRef, boolean page_pushed);

        public void registerObserver(VideoEditViewModelObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, VideoEditViewModelObserverIntf observer);

        public void unregisterObserver(VideoEditViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, VideoEditViewModelObserverIntf observer);

        public void cleanUp(boolean video_save_pending)
        {
            native_cleanUp(this.nativeRef, video_save_pending);
        }
        private native void native_cleanUp(long _nativeRef, boolean video_save_pending);

        public VMCommandIntf getNavBackCommand()
        {
            return native_getNavBackCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getNavBackCommand(long _nativeRef);

        public VMCommandIntf getNavForwardCommand()
        {
            return native_getNavForwardCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getNavForwardCommand(long _nativeRef);

        public void wifiPermissionRequestDenied()
        {
            native_wifiPermissionRequestDenied(this.nativeRef);
        }
        private native void native_wifiPermissionRequestDenied(long _nativeRef);

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);
    }
}
