/*
 * Declares the Java face of a native share, save and delete view model. Callers get the instance
 * through getSingleton, read its view state, attach one observer with setDelegate, and fetch
 * command objects to run on button clicks and on save outcomes. The nested CppProxy implements
 * every abstract method by passing its stored native handle and the arguments to a matching native
 * method, so the behaviour lives on the native side. The proxy also records whether its native
 * object has been released, so that release runs at most once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoEditShareViewModelIntf {
    /**
     * Delegates to the native static method in CppProxy. Whether repeated calls return the same
     * object is decided natively.
     */
    public static VideoEditShareViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void cleanUp();

    public abstract VideoEditShareViewState getViewState();

    /**
     * There is one delegate slot: it is set here and cleared with clearDelegate, which takes no
     * argument.
     */
    public abstract void setDelegate(VideoEditShareViewModelObserverIntf delegate);

    public abstract void clearDelegate();

    public abstract VMCommandIntf getShareButtonClickedCommand();

    public abstract VMCommandIntf getSaveButtonClickedCommand();

    public abstract VMCommandIntf getDeleteButtonClickedCommand();

    public abstract VMCommandIntf getOnSaveSuccessCommand();

    public abstract VMCommandIntf getOnSaveFailedCommand();

    public abstract VMCommandIntf getOnSaveFailedInsufficientSpaceCommand();

    public abstract VMCommandIntf getShowExternallyCommand();

    public abstract void setExternalFilePath(String externalFilePath);

    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isActive();

    @Keep
    private static final class CppProxy extends VideoEditShareViewModelIntf
    {
        /**
         * Opaque handle to the native object. It stays fixed for the proxy's life and is the first
         * argument of every native call.
         */
        private final long nativeRef;
        /**
         * Becomes true once the native object has been released, which guards against a second
         * release.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so every proxy holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet returns the previous flag and sets it in one atomic step. When this runs from
         * several threads, or from both an explicit call and finalize, only the first caller
         * reaches nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            boolean _originalValue = destroyed.getAndSet(true);
            if (!_originalValue) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object when the garbage collector finalizes the proxy, unless an
         * explicit destroy came first.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void cleanUp()
        {
            // Every override below follows this shape: it forwards nativeRef and any arguments to
            // the native method of the same name and returns that result unchanged.
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public VideoEditShareViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VideoEditShareViewState native_getViewState(long _nativeRef);

        @Override
        public void setDelegate(VideoEditShareViewModelObserverIntf Delegate)
        {
            native_setDelegate(this.nativeRef, Delegate);
        }
        private native void native_setDelegate(long _nativeRef, VideoEditShareViewModelObserverIntf Delegate);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public VMCommandIntf getShareButtonClickedCommand()
        {
            return native_getShareButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getShareButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSaveButtonClickedCommand()
        {
            return native_getSaveButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSaveButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getDeleteButtonClickedCommand()
        {
            return native_getDeleteButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDeleteButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getOnSaveSuccessCommand()
        {
            return native_getOnSaveSuccessCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveSuccessCommand(long _nativeRef);

        @Override
        public VMCommandIntf getOnSaveFailedCommand()
        {
            return native_getOnSaveFailedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveFailedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getOnSaveFailedInsufficientSpaceCommand()
        {
            return native_getOnSaveFailedInsufficientSpaceCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveFailedInsufficientSpaceCommand(long _nativeRef);

        @Override
        public VMCommandIntf getShowExternallyCommand()
        {
            return native_getShowExternallyCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getShowExternallyCommand(long _nativeRef);

        @Override
        public void setExternalFilePath(String externalFilePath)
        {
            native_setExternalFilePath(this.nativeRef, externalFilePath);
        }
        private native void native_setExternalFilePath(long _nativeRef, String externalFilePath);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        /**
         * Native static method that supplies the instance returned by the outer getSingleton.
         */
        public static native VideoEditShareViewModelIntf getSingleton();
    }
}
