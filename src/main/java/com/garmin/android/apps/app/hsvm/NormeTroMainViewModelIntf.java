/*
 * Declares the main NormeTro view model, with every call forwarded by a private proxy to native
 * code using a stored handle. The UI gets the instance from getSingleton and registers separate
 * VMEventHandlerIntf handlers for view-state changes and for active-page changes. It reads
 * NormeTroMainViewState and activeNormeTroPage, and binds commands for finishing the tour and for
 * choosing a selection type. The proxy frees its native object at most once, either on explicit
 * destroy or at finalization.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NormeTroMainViewModelIntf {

    public static NormeTroMainViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    /**
     * Returns the current page as a NormeTroSelectionType read from native code on each call;
     * nothing is cached here.
     */
    public abstract NormeTroSelectionType activeNormeTroPage();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract VMCommandIntf getFinishTourCommand();

    /**
     * Native code chooses the command from the given selection type; the Java side passes the
     * argument through unchecked.
     */
    public abstract VMCommandIntf getTourSelectionCommand(NormeTroSelectionType pSelectionType);

    public abstract NormeTroMainViewState getViewState();

    /**
     * This handler is registered separately from the view-state handler; each goes to native code
     * through its own native method.
     */
    public abstract void setActiveNormeTroPageChangedHandler(VMEventHandlerIntf pHandler);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf pHandler);

    @Keep
    private static final class CppProxy extends NormeTroMainViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle names no native object, so construction fails before any native call
            // can receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet ensures that only the first of destroy or finalize frees the native
            // object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            // Fallback release at collection; it is a no-op if destroy already ran.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        private native void native_activate(long _nativeRef);

        @Override
        public NormeTroSelectionType activeNormeTroPage() {
            return native_activeNormeTroPage(this.nativeRef);
        }

        private native NormeTroSelectionType native_activeNormeTroPage(long _nativeRef);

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
        public VMCommandIntf getFinishTourCommand() {
            return native_getFinishTourCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getFinishTourCommand(long _nativeRef);

        @Override
        public VMCommandIntf getTourSelectionCommand(NormeTroSelectionType pSelectionType) {
            return native_getTourSelectionCommand(this.nativeRef, pSelectionType);
        }

        private native VMCommandIntf native_getTourSelectionCommand(long _nativeRef, NormeTroSelectionType pSelectionType);

        @Override
        public NormeTroMainViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native NormeTroMainViewState native_getViewState(long _nativeRef);

        @Override
        public void setActiveNormeTroPageChangedHandler(VMEventHandlerIntf pHandler) {
            native_setActiveNormeTroPageChangedHandler(this.nativeRef, pHandler);
        }

        private native void native_setActiveNormeTroPageChangedHandler(long _nativeRef, VMEventHandlerIntf pHandler);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf pHandler) {
            native_setViewStateChangedHandler(this.nativeRef, pHandler);
        }

        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf pHandler);

        /**
         * Native static that backs the public getSingleton.
         */
        public static native NormeTroMainViewModelIntf getSingleton();
    }
}
