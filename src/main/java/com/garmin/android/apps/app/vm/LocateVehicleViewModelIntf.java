/*
 * Abstract view model for the locate-vehicle screen, covering lifecycle, state reads, two commands
 * and setters for event handlers. The private nested CppProxy implements it by passing each call,
 * with its stored handle, to a matching native method. createInstance delegates to a native static
 * factory on CppProxy, so instances obtained that way are native-backed. Callers read state
 * through getViewState and register VMEventHandlerIntf handlers for dismiss, view-state-changed,
 * location-permission and show-map-points events. cleanUp does not release the native handle; only
 * _djinni_private_destroy or finalize does that.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View Model
 */
@Keep
public abstract class LocateVehicleViewModelIntf {

    /**
     * Factory
     *
     * @return a new native-backed view model
     */
    public static  LocateVehicleViewModelIntf createInstance() {
        // The result comes straight from the native static method on CppProxy, with no Java-side
        // checks in between.
        return CppProxy.createInstance();
    }

    /**
     * Activate/Deactivate view model
     */
    public abstract void activate();
    public abstract void deactivate();

    /**
     * View state
     */
    public abstract LocateVehicleViewState getViewState();
    public abstract void updateUserHasMovedCamera();

    /**
     * Optionally set a preferred device id.
     */
    public abstract void setPreferredDeviceId(String deviceId);

    /**
     * Commands
     */
    public abstract VMCommandIntf getBackButtonClickedCommand();
    public abstract VMStringCommandIntf getButtonBarItemClickedCommand();

    /**
     * Dismiss event.
     */
    public abstract void setDismissHandler(VMEventHandlerIntf handler);

    /**
     * ViewStateChanged
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Handler for requesting location permissions.
     */
    public abstract void setRequestLocationPermissionHandler(VMEventHandlerIntf handler);

    /**
     * Handler to be notified when map points are set.
     */
    public abstract void setShowMapPointsHandler(VMEventHandlerIntf handler);

    /**
     * Call once done with view model
     */
    public abstract void cleanUp();

    /**
     * Holds the native handle in nativeRef. Each abstract method is bound to a private native
     * method that takes the handle as its first argument, followed by any caller arguments
     * unchanged.
     */
    @Keep
    private static final class CppProxy extends LocateVehicleViewModelIntf
    {
        private final long nativeRef;
        /**
         * Guards nativeDestroy so it runs at most once, however many times, or from however many
         * threads, _djinni_private_destroy is called.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        public static native LocateVehicleViewModelIntf createInstance();

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so every constructed proxy holds a
            // non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * When the garbage collector finalizes the proxy, the native object is released through
         * the same once-only path, and then Object finalization continues.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public void _djinni_private_destroy()
        {
            // getAndSet reads the old flag and sets it in one atomic step. The first caller sees
            // false and destroys; each later caller sees true and skips. An explicit destroy
            // followed by finalization therefore frees the handle only once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long nativeRef);

        public LocateVehicleViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native LocateVehicleViewState native_getViewState(long nativeRef);

        public void updateUserHasMovedCamera()
        {
            native_updateUserHasMovedCamera(this.nativeRef);
        }
        private native void native_updateUserHasMovedCamera(long nativeRef);

        public void setPreferredDeviceId(String deviceId)
        {
            native_setPreferredDeviceId(this.nativeRef, deviceId);
        }
        private native void native_setPreferredDeviceId(long nativeRef, String deviceId);

        public VMCommandIntf getBackButtonClickedCommand()
        {
            return native_getBackButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

        public VMStringCommandIntf getButtonBarItemClickedCommand()
        {
            return native_getButtonBarItemClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getButtonBarItemClickedCommand(long nativeRef);

        public void setDismissHandler(VMEventHandlerIntf handler)
        {
            native_setDismissHandler(this.nativeRef, handler);
        }
        private native void native_setDismissHandler(long nativeRef, VMEventHandlerIntf handler);

        public void setViewStateChangedHandler(VMEventHandlerIntf handler)
        {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        public void setRequestLocationPermissionHandler(VMEventHandlerIntf handler)
        {
            native_setRequestLocationPermissionHandler(this.nativeRef, handler);
        }
        private native void native_setRequestLocationPermissionHandler(long nativeRef, VMEventHandlerIntf handler);

        public void setShowMapPointsHandler(VMEventHandlerIntf handler)
        {
            native_setShowMapPointsHandler(this.nativeRef, handler);
        }
        private native void native_setShowMapPointsHandler(long nativeRef, VMEventHandlerIntf handler);

        public void cleanUp()
        {
            // Forwards to native cleanup only. It leaves destroyed unset and nativeRef unchanged,
            // so the handle is still released later by _djinni_private_destroy or finalize.
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long nativeRef);
    }
}
