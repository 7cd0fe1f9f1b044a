/*
 * Java face of the viewport view model used in video editing. The private CppProxy keeps a
 * non-zero native handle and forwards each call to a native method, and getSingleton supplies the
 * instance. An observer registered here can only be told viewportViewStateChanged, since that is
 * its sole method. Unlike the edit view model, deactivate and cleanUp take no arguments.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garmin.android.lib.graphics.NativeView;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoEditViewportViewModelIntf {
    public abstract VideoEditViewportViewState getViewState();

    public abstract void setVideoOverlayView(@Nullable NativeView view);

    public abstract void activate();

    public abstract void deactivate();

    public abstract void registerObserver(VideoEditViewportViewModelObserverIntf observer);

    public abstract void unregisterObserver(VideoEditViewportViewModelObserverIntf observer);

    public abstract void cleanUp();

    /**
     * Returns the singleton instance of this class.
     */
    public static VideoEditViewportViewModelIntf getSingleton() {
        // Delegates straight to the native static method and does no caching in Java.
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VideoEditViewportViewModelIntf {
        /**
         * Constructs a C++ object handle.
         *
         * @param nativeRef C++ object reference.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is refused here, so the native methods never receive 0.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the singleton instance.
         */
        public static native VideoEditViewportViewModelIntf getSingleton();

        /**
         * Only the first caller of getAndSet sees false and reaches nativeDestroy; repeated or
         * concurrent calls do nothing.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        /**
         * Releases the native object when the proxy is garbage-collected, in case no one released
         * it explicitly.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public VideoEditViewportViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VideoEditViewportViewState native_getViewState(long _nativeRef);

        public void setVideoOverlayView(@Nullable NativeView view)
        {
            // The view is @Nullable, so null is passed through to native code unchanged.
            native_setVideoOverlayView(this.nativeRef, view);
        }
        private native void native_setVideoOverlayView(long _nativeRef, NativeView view);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public void registerObserver(VideoEditViewportViewModelObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, VideoEditViewportViewModelObserverIntf observer);

        public void unregisterObserver(VideoEditViewportViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, VideoEditViewportViewModelObserverIntf observer);

        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);
    }
}
