/*
 * Declares the headset-controls view model, with every operation forwarded by a private proxy to
 * native code through a stored handle. A screen obtains the instance via getSingleton, registers a
 * VMEventHandlerIntf for view-state changes, and reads NormeTroHeadsetControlsViewState. It also
 * binds three VMCommandIntf objects to its buttons, for volume, play or pause, and track skipping.
 * The proxy's native object is freed at most once, either by _djinni_private_destroy or at
 * finalization.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NormeTroHeadsetControlsViewModelIntf {

    /**
     * Resolves to the native static declared first inside CppProxy; the instance comes from native
     * code.
     */
    public static NormeTroHeadsetControlsViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    /**
     * Each command getter returns a VMCommandIntf produced natively; this class does not decide
     * whether repeated calls yield the same object.
     */
    public abstract VMCommandIntf getAdjustVolumeButtonClickedCommand();

    public abstract VMCommandIntf getPlayOrPauseButtonClickedCommand();

    public abstract VMCommandIntf getSkipTracksButtonClickedCommand();

    public abstract NormeTroHeadsetControlsViewState getViewState();

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf pHandler);

    @Keep
    private static final class CppProxy extends NormeTroHeadsetControlsViewModelIntf {
        /**
         * Native static that backs getSingleton; declaring it ahead of the fields has no effect on
         * behavior.
         */
        public static native NormeTroHeadsetControlsViewModelIntf getSingleton();

        /**
         * Native handle passed to every native method; it is nonzero after construction and never
         * reassigned.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private CppProxy(long nativeRef) {
            // A zero handle has no native object behind it, so the proxy is refused at
            // construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag value, so only the first destroy or finalize
            // call sees false and releases native memory.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        private native void native_activate(long _nativeRef);

        @Override
        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        private native void native_cleanUp(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getAdjustVolumeButtonClickedCommand() {
            return native_getAdjustVolumeButtonClickedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getAdjustVolumeButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getPlayOrPauseButtonClickedCommand() {
            return native_getPlayOrPauseButtonClickedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getPlayOrPauseButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSkipTracksButtonClickedCommand() {
            return native_getSkipTracksButtonClickedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getSkipTracksButtonClickedCommand(long _nativeRef);

        @Override
        public NormeTroHeadsetControlsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native NormeTroHeadsetControlsViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf pHandler) {
            // The handler goes to native code as given; the Java side does not check it for null.
            native_setViewStateChangedHandler(this.nativeRef, pHandler);
        }

        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf pHandler);
    }
}
