/*
 * Gives Java a handle on the native live feed status view model. createInstance obtains a CppProxy
 * around a nonzero native handle, and each method forwards that handle to a native counterpart.
 * Callers read LiveFeedStatusViewState through getViewState, take the help and reconnect click
 * commands, and set one handler for view-state changes. The native object is freed at most once,
 * either explicitly or from finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LiveFeedStatusViewModelIntf {
    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract VMCommandIntf getHelpButtonClickedCommand();

    public abstract VMCommandIntf getReconnectButtonClickedCommand();

    public abstract LiveFeedStatusViewState getViewState();

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * The proxy's constructor is private, so instances come only from the static native
     * createInstance.
     */
    public static LiveFeedStatusViewModelIntf createInstance() {
        return LiveFeedStatusViewModelIntf.CppProxy.createInstance();
    }

    // Forwards every call to the native view model referenced by nativeRef.
    @Keep
    private static final class CppProxy extends LiveFeedStatusViewModelIntf {
        /**
         * getAndSet lets at most one of the explicit destroy call and the finalizer reach
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMCommandIntf native_getHelpButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getReconnectButtonClickedCommand(long nativeRef);

        private native LiveFeedStatusViewState native_getViewState(long nativeRef);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        public static native LiveFeedStatusViewModelIntf createInstance();

        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            // A zero handle is rejected, so no proxy ever forwards zero to the native methods.
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public VMCommandIntf getHelpButtonClickedCommand() {
            return native_getHelpButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getReconnectButtonClickedCommand() {
            return native_getReconnectButtonClickedCommand(this.nativeRef);
        }

        /**
         * Not cached: each call crosses JNI, so read it again after the view-state-changed handler
         * fires.
         */
        public LiveFeedStatusViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        /**
         * Runs on the finalizer thread and frees native state before delegating to the superclass
         * finalizer.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
