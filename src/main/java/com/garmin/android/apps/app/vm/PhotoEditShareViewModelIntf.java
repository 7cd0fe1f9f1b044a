/*
 * Connects Java code to a native view model for the photo share screen. getSingleton returns a
 * CppProxy that holds a nonzero native handle, and each method forwards that handle and its
 * arguments to a matching native method. Unlike the viewer and edit view models, this one takes
 * its listener through setDelegate and clearDelegate. The delegate type declares calls for saving,
 * sharing and opening photos externally, for permissions and for alert dialogs. The command
 * getters return button actions and save-outcome commands from the native side, and
 * setExternalFilePaths hands a list of paths across.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Photo Edit Share ViewModel interface.
 *
 */
@Keep
public abstract class PhotoEditShareViewModelIntf {
    /**
     * Activates the view model.
     */
    public abstract void activate();

    /**
     * Top level clean up.
     */
    public abstract void cleanUp();

    /**
     * Counterpart of setDelegate; it takes no observer, so it cannot choose among delegates from
     * the Java side.
     */
    public abstract void clearDelegate();

    /**
     * Deactivates the view model.
     */
    public abstract void deactivate();

    /**
     * This getter and the command getters after it each return a VMCommandIntf straight from the
     * native view model, with nothing cached on the Java side.
     */
    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getDeleteButtonClickedCommand();

    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveFailedCommand();

    /**
     * Insufficient space has its own command, separate from the general save-failure command
     * returned by getOnSaveFailedCommand.
     */
    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveFailedInsufficientSpaceCommand();

    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveSuccessCommand();

    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getSaveButtonClickedCommand();

    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getShareButtonClickedCommand();

    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getShowExternallyCommand();

    /**
     * Returns a PhotoEditShareViewState built natively; its fields are final, so a fresh call is
     * needed to see a changed state.
     */
    public abstract PhotoEditShareViewState getViewState();

    public abstract boolean isActive();

    /**
     * Passes observer to the native side as the delegate; its type declares savePhotos,
     * sharePhotos and the permission and dialog calls.
     */
    public abstract void setDelegate(PhotoEditShareViewModelObserverIntf observer);

    /**
     * Passes the list to the native side as it is; the Java proxy neither copies nor checks it.
     */
    public abstract void setExternalFilePaths(java.util.ArrayList<String> filePaths);

    public static PhotoEditShareViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends PhotoEditShareViewModelIntf
    {
        /**
         * Native handle shared by every forwarding call in this proxy.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so the forwarding methods never see one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic getAndSet lets only the first caller release the native object; later calls,
            // whether from code or from the finalizer, do nothing.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native object when the proxy is collected, unless it was already released.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Only native code creates proxies, since the constructor is private; this method returns
         * one of them.
         */
        public static native PhotoEditShareViewModelIntf getSingleton();

        @Override
        public void activate()
        {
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
        public void clearDelegate()
        {
            // Forwards only the handle; the delegate to clear is not named from Java.
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getDeleteButtonClickedCommand()
        {
            return native_getDeleteButtonClickedCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getDeleteButtonClickedCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveFailedCommand()
        {
            return native_getOnSaveFailedCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getOnSaveFailedCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveFailedInsufficientSpaceCommand()
        {
            return native_getOnSaveFailedInsufficientSpaceCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getOnSaveFailedInsufficientSpaceCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getOnSaveSuccessCommand()
        {
            return native_getOnSaveSuccessCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getOnSaveSuccessCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getSaveButtonClickedCommand()
        {
            return native_getSaveButtonClickedCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getSaveButtonClickedCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getShareButtonClickedCommand()
        {
            return native_getShareButtonClickedCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getShareButtonClickedCommand(long _nativeRef);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getShowExternallyCommand()
        {
            return native_getShowExternallyCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getShowExternallyCommand(long _nativeRef);

        @Override
        public PhotoEditShareViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native PhotoEditShareViewState native_getViewState(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public void setDelegate(com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf observer)
        {
            // Forwards the handle and the observer object together in one native call.
            native_setDelegate(this.nativeRef, observer);
        }
        private native void native_setDelegate(long _nativeRef, com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf observer);

        @Override
        public void setExternalFilePaths(java.util.ArrayList<String> filePaths)
        {
            // The list object crosses to native code as passed, with no Java-side validation of
            // its entries.
            native_setExternalFilePaths(this.nativeRef, filePaths);
        }
        private native void native_setExternalFilePaths(long _nativeRef, java.util.ArrayList<String> filePaths);
    }
}
