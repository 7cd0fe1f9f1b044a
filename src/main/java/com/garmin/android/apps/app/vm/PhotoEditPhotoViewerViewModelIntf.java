/*
 * Gives Java code a handle on a photo viewer view model that lives in native code. getSingleton
 * returns a CppProxy, whose constructor accepts only a nonzero native handle. Each abstract method
 * is implemented by passing that handle to a matching native method and returning its result
 * unchanged. The view state, the navigation commands and the observer calls all cross that
 * boundary, so the Java side keeps no state beyond the handle and a destroyed flag. @Keep stops
 * code shrinkers from removing or renaming these members, which JNI binds by name.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Photo Edit Photo Viewer ViewModel interface.
 *
 */
@Keep
public abstract class PhotoEditPhotoViewerViewModelIntf {
    /**
     * Activates the view model.
     */
    public abstract void activate();

    /**
     * Top level clean up.
     */
    public abstract void cleanUp();

    /**
     * Deactivates the view model.
     */
    public abstract void deactivate();

    /**
     * Returns the next photo command.
     */
    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getNextPhotoCommand();

    /**
     * Returns the photo file path changed command.
     */
    public abstract com.garmin.android.lib.userinterface.VMStringCommandIntf getPhotoFilePathChangedCommand();

    /**
     * Returns the previous photo command.
     */
    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getPreviousPhotoCommand();

    /**
     * Returns view model view state, including all view properties.
     */
    public abstract PhotoEditPhotoViewerViewState getViewState();

    /**
     * Returns true if the view model is active.
     */
    public abstract boolean isActive();

    /**
     * Passes obs to the native view model; the observer type declares photoViewerViewStateChanged
     * and swipeToPhotoView as the calls it can receive.
     */
    public abstract void registerObserver(PhotoEditPhotoViewerViewModelObserverIntf obs);

    /**
     * Passes obs to the native side to undo a matching registerObserver call.
     */
    public abstract void unregisterObserver(PhotoEditPhotoViewerViewModelObserverIntf obs);

    /**
     * Delegates to the native CppProxy.getSingleton; CppProxy's constructor is private, so
     * instances reach Java only from native code.
     */
    public static PhotoEditPhotoViewerViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends PhotoEditPhotoViewerViewModelIntf
    {
        /**
         * Opaque native handle, fixed for the proxy's lifetime and passed as the first argument of
         * every native call below.
         */
        private final long nativeRef;
        /**
         * Records whether the native object has been released, so that release runs at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero means every live proxy carries a nonzero handle, which the forwarding
            // methods then pass on without checking.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic: the first caller flips false to true and releases the native
            // object, and any later caller, including the finalizer on another thread, reads true
            // and skips the release.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Ties release to garbage collection, so a proxy that was never destroyed explicitly
            // still frees its native object; if it was already destroyed, the flag makes this call
            // a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Implemented natively and returns a proxy built there; the Java side does no caching of
         * its own.
         */
        public static native PhotoEditPhotoViewerViewModelIntf getSingleton();

        @Override
        public void activate()
        {
            // Follows the same pattern as every forwarding method in this proxy: pass the stored
            // handle plus any arguments, and return whatever the native method returns.
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getNextPhotoCommand()
        {
            return native_getNextPhotoCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getNextPhotoCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMStringCommandIntf getPhotoFilePathChangedCommand()
        {
            return native_getPhotoFilePathChangedCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMStringCommandIntf native_getPhotoFilePathChangedCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getPreviousPhotoCommand()
        {
            return native_getPreviousPhotoCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getPreviousPhotoCommand(long _nativeRef);

        @Override
        public PhotoEditPhotoViewerViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native PhotoEditPhotoViewerViewState native_getViewState(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public void registerObserver(com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelObserverIntf obs)
        {
            native_registerObserver(this.nativeRef, obs);
        }
        private native void native_registerObserver(long _nativeRef, com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelObserverIntf obs);

        @Override
        public void unregisterObserver(com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelObserverIntf obs)
        {
            native_unregisterObserver(this.nativeRef, obs);
        }
        private native void native_unregisterObserver(long _nativeRef, com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelObserverIntf obs);
    }
}
