/*
 * Gives Java a handle on the live feed page view model, whose behaviour runs in native code behind
 * JNI. createInstance asks native code for a CppProxy that holds a nonzero native handle. Each
 * method on that proxy passes the handle and its arguments to a matching native method. Callers
 * read LiveFeedPageViewState through getViewState, take command objects for clicks, and register
 * handlers for view-state changes, for dismissal and for setShowAlsaTecVaultPageHandler. The
 * native object is freed at most once, either explicitly or from finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, whose names the
 * JNI bindings rely on.
 */
@Keep
public abstract class LiveFeedPageViewModelIntf {
    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract VMInt32CommandIntf getCameraItemClickedCommand();

    public abstract VMCommandIntf getNavBarBackClickedCommand();

    public abstract VMCommandIntf getSaveVideoClickedCommand();

    public abstract VMCommandIntf getToggleLensButtonClickedCommand();

    public abstract LiveFeedPageViewState getViewState();

    public abstract void setDismissHandler(VMEventHandlerIntf handler);

    public abstract void setIsFullScreenOrientation(boolean isFullScreenOrientation);

    public abstract void setShowAlsaTecVaultPageHandler(VMEventHandlerIntf handler);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Java never builds the proxy itself: CppProxy's constructor is private, so the instance and
     * its handle come from the static native createInstance, and JNI may call private
     * constructors.
     */
    public static LiveFeedPageViewModelIntf createInstance() {
        return LiveFeedPageViewModelIntf.CppProxy.createInstance();
    }

    // Forwards every call to the native view model referenced by nativeRef.
    @Keep
    private static final class CppProxy extends LiveFeedPageViewModelIntf {
        /**
         * getAndSet makes the check and the set one atomic step, so an explicit destroy and the
         * finalizer thread cannot both free the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque native handle, fixed for the proxy's life and passed as the first argument of
         * every native call; the constructor rejects zero.
         */
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMInt32CommandIntf native_getCameraItemClickedCommand(long nativeRef);

        private native VMCommandIntf native_getNavBarBackClickedCommand(long nativeRef);

        private native VMCommandIntf native_getSaveVideoClickedCommand(long nativeRef);

        private native VMCommandIntf native_getToggleLensButtonClickedCommand(long nativeRef);

        private native LiveFeedPageViewState native_getViewState(long nativeRef);

        private native void native_setDismissHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setIsFullScreenOrientation(long nativeRef, boolean isFullScreenOrientation);

        private native void native_setShowAlsaTecVaultPageHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        public static native LiveFeedPageViewModelIntf createInstance();

        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * The first call sees false, stores true and frees the native object; every later call,
         * including the one from finalize, finds true and does nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Nothing is cached on the Java side: every getter crosses JNI on each call and returns
         * whatever native code hands back.
         */
        public VMInt32CommandIntf getCameraItemClickedCommand() {
            return native_getCameraItemClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getNavBarBackClickedCommand() {
            return native_getNavBarBackClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getSaveVideoClickedCommand() {
            return native_getSaveVideoClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getToggleLensButtonClickedCommand() {
            return native_getToggleLensButtonClickedCommand(this.nativeRef);
        }

        /**
         * The state is fetched anew on each call, so a caller notified through the
         * view-state-changed handler can re-read the current snapshot here.
         */
        public LiveFeedPageViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        public void setDismissHandler(VMEventHandlerIntf handler) {
            native_setDismissHandler(this.nativeRef, handler);
        }

        public void setIsFullScreenOrientation(boolean isFullScreenOrientation) {
            native_setIsFullScreenOrientation(this.nativeRef, isFullScreenOrientation);
        }

        public void setShowAlsaTecVaultPageHandler(VMEventHandlerIntf handler) {
            native_setShowAlsaTecVaultPageHandler(this.nativeRef, handler);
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
         * Finalizers run on the garbage collector's finalizer thread, hence the atomic flag; the
         * native object is freed before the superclass finalizer runs.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
