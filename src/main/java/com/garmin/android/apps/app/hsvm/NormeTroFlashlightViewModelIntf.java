/*
 * Declares the flashlight-screen view model and routes each call through a private proxy to native
 * methods keyed by a stored handle. Callers get the instance from getSingleton, register a
 * VMEventHandlerIntf for state changes, and read the current NormeTroFlashlightViewState on
 * demand. The proxy frees its native object at most once, either on explicit destroy or on
 * finalization.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NormeTroFlashlightViewModelIntf {

    public static NormeTroFlashlightViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract NormeTroFlashlightViewState getViewState();

    /**
     * Passes the handler object to native code unchanged; no null check happens on the Java side.
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf pHandler);

    @Keep
    private static final class CppProxy extends NormeTroFlashlightViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle, since every proxy method passes nativeRef to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic test-and-set lets exactly one of an explicit destroy or finalize release
            // the native object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            // Acts as the fallback at collection time; calling destroy explicitly first makes this
            // a no-op.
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
        public NormeTroFlashlightViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native NormeTroFlashlightViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf pHandler) {
            native_setViewStateChangedHandler(this.nativeRef, pHandler);
        }

        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf pHandler);

        public static native NormeTroFlashlightViewModelIntf getSingleton();
    }
}
