/*
 * Exposes a dashcam card's view model to Java as an abstract API whose only implementation here,
 * CppProxy, forwards every call to a native object identified by a long handle. getSingleton
 * obtains the instance from native code; callers then read the button commands and the current
 * DashcamCardViewState, and can register a handler for view-state changes. The proxy owns its
 * handle and releases it at most once, on an explicit destroy call or when the garbage collector
 * finalizes it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DashcamCardViewModelIntf {
    public abstract void activate();

    public abstract void cleanup();

    public abstract void deactivate();

    /**
     * Delegates to the static native CppProxy.getSingleton, so which object is returned is decided
     * on the native side, not in Java.
     */
    public static DashcamCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract VMCommandIntf getLocateVehicleButtonCommand();

    public abstract VMCommandIntf getRecordAudioButtonCommand();

    public abstract VMCommandIntf getRecordVideoButtonCommand();

    public abstract VMCommandIntf getReviewFootageButtonCommand();

    public abstract VMCommandIntf getSaveClipButtonCommand();

    public abstract VMCommandIntf getTakePictureButtonCommand();

    public abstract VMCommandIntf getVaultFootageButtonCommand();

    /**
     * Each call crosses into native code; compare results with DashcamCardViewState.equals rather
     * than ==, since nothing here shows the same instance comes back twice.
     */
    public abstract DashcamCardViewState getViewState();

    /**
     * The handler is handed straight to native code, which decides when and on which thread it
     * runs.
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf onViewStateChangedHandler);

    @Keep
    private static final class CppProxy extends DashcamCardViewModelIntf {
        /**
         * Makes nativeDestroy run at most once: getAndSet returns the previous value atomically,
         * so an explicit destroy followed by finalize, or two racing threads, release the handle
         * only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle of the native object; every forwarding method passes it to its native_
         * counterpart.
         */
        private final long nativeRef;

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs when the garbage collector reclaims the proxy, so the handle is released even if no
         * one calls the destroy method; an earlier explicit destroy makes this call do nothing.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        @Override
        public VMCommandIntf getLocateVehicleButtonCommand() {
            return native_getLocateVehicleButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getRecordAudioButtonCommand() {
            return native_getRecordAudioButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getRecordVideoButtonCommand() {
            return native_getRecordVideoButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getReviewFootageButtonCommand() {
            return native_getReviewFootageButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getSaveClipButtonCommand() {
            return native_getSaveClipButtonCommand(this.nativeRef);
        }

        /**
         * Static native entry point behind the outer getSingleton; it takes no handle because it
         * is called without an instance.
         */
        public static native DashcamCardViewModelIntf getSingleton();

        @Override
        public VMCommandIntf getTakePictureButtonCommand() {
            return native_getTakePictureButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getVaultFootageButtonCommand() {
            return native_getVaultFootageButtonCommand(this.nativeRef);
        }

        @Override
        public DashcamCardViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }

        /**
         * Rejects a zero handle so a proxy never holds one; nothing in this class's Java code
         * calls this private constructor, so proxies are built from the native side.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMCommandIntf native_getLocateVehicleButtonCommand(long nativeRef);

        private native VMCommandIntf native_getRecordAudioButtonCommand(long nativeRef);

        private native VMCommandIntf native_getRecordVideoButtonCommand(long nativeRef);

        private native VMCommandIntf native_getReviewFootageButtonCommand(long nativeRef);

        private native VMCommandIntf native_getSaveClipButtonCommand(long nativeRef);

        private native VMCommandIntf native_getTakePictureButtonCommand(long nativeRef);

        private native VMCommandIntf native_getVaultFootageButtonCommand(long nativeRef);

        private native DashcamCardViewState native_getViewState(long nativeRef);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);
    }
}
