/*
 * Connects Java code to a native view model for the photo edit screen. getSingleton returns a
 * CppProxy holding a nonzero native handle, and each method forwards the handle and its arguments
 * to a matching native method, returning its result as is. Observers are added with
 * registerObserver and removed with unregisterObserver; their type declares calls such as
 * dismissPhotoEdit and requestWifiPermission. wifiPermissionRequestDenied carries a permission
 * outcome the other way, into the view model. Here deactivate takes a flag saying whether a
 * transfer is in progress.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Photo Edit ViewModel interface.
 *
 */
@Keep
public abstract class PhotoEditViewModelIntf {
    /**
     * Activates the view model.
     */
    public abstract void activate();

    /**
     * Top level clean up.
     */
    public abstract void cleanUp();

    /**
     * Deactivates the view model. Whether or not there's a transfer currently taking place should be passed in.
     */
    public abstract void deactivate(boolean transferIsInProgress);

    /**
     * Returns the back button command.
     */
    public abstract com.garmin.android.lib.userinterface.VMCommandIntf getBackButtonCommand();

    public abstract PhotoEditViewState getViewState();

    /**
     * Passes obs to the native view model, which can then make the calls declared on
     * PhotoEditViewModelObserverIntf.
     */
    public abstract void registerObserver(PhotoEditViewModelObserverIntf obs);

    /**
     * Returns whether sharing is supported in landscape.
     */
    public abstract boolean supportsLandscapeShare();

    /**
     * Passes obs to the native side to undo registerObserver.
     */
    public abstract void unregisterObserver(PhotoEditViewModelObserverIntf obs);

    /**
     * Called when a Wi-Fi permission request is denied
     */
    public abstract void wifiPermissionRequestDenied();

    /**
     * Delegates to the native CppProxy.getSingleton.
     */
    public static PhotoEditViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends PhotoEditViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every forwarding call below passes a nonzero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first call flips the flag and frees the native object; repeat calls,
            // including the one from finalize, are no-ops.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Implemented natively; because the constructor is private, only native code can create
         * the proxy this returns.
         */
        public static native PhotoEditViewModelIntf getSingleton();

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
        public void deactivate(boolean transferIsInProgress)
        {
            // The flag goes to the native side unchanged; the Java proxy does not track transfers
            // itself.
            native_deactivate(this.nativeRef, transferIsInProgress);
        }
        private native void native_deactivate(long _nativeRef, boolean transferIsInProgress);

        @Override
        public com.garmin.android.lib.userinterface.VMCommandIntf getBackButtonCommand()
        {
            return native_getBackButtonCommand(this.nativeRef);
        }
        private native com.garmin.android.lib.userinterface.VMCommandIntf native_getBackButtonCommand(long _nativeRef);

        @Override
        public PhotoEditViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native PhotoEditViewState native_getViewState(long _nativeRef);

        @Override
        public void registerObserver(com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf obs)
        {
            native_registerObserver(this.nativeRef, obs);
        }
        private native void native_registerObserver(long _nativeRef, com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf obs);

        @Override
        public boolean supportsLandscapeShare()
        {
            // The answer comes from native code on each call; nothing is cached here.
            return native_supportsLandscapeShare(this.nativeRef);
        }
        private native boolean native_supportsLandscapeShare(long _nativeRef);

        @Override
        public void unregisterObserver(com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf obs)
        {
            native_unregisterObserver(this.nativeRef, obs);
        }
        private native void native_unregisterObserver(long _nativeRef, com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf obs);

        @Override
        public void wifiPermissionRequestDenied()
        {
            // Reports the denial to the native view model, with no argument beyond the handle.
            native_wifiPermissionRequestDenied(this.nativeRef);
        }
        private native void native_wifiPermissionRequestDenied(long _nativeRef);
    }
}
