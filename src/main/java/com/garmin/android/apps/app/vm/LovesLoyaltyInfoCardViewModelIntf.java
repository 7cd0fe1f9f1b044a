/*
 * Java face of a view model for the loyalty info card whose logic lives in native code.
 * getSingleton returns a CppProxy that holds a native handle, and each abstract method is served
 * by passing that handle to a matching native method. A view reads getViewState and the close and
 * sign-in commands, and registers a handler through setViewStateChangedHandler. activate,
 * deactivate and cleanup are forwarded as they are; this Java code enforces no order among them.
 * The native object is released once, either through _djinni_private_destroy or when the proxy is
 * finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for the Loves Loyalty info card.
 */
@Keep
public abstract class LovesLoyaltyInfoCardViewModelIntf {

    /**
     * Activate the view model.
     */
    public abstract void activate();

    /**
     * Clean up the view model.
     */
    public abstract void cleanup();

    /**
     * Deactivate the view model.
     */
    public abstract void deactivate();

    /**
     * The command to close the info card.
     */
    public abstract VMCommandIntf getLovesLoyaltyInfoCloseCommand();

    /**
     * The command to go to the sign in screen.
     */
    public abstract VMCommandIntf getLovesLoyaltyInfoSignInCommand();

    /**
     * The current view state of the info card.
     */
    public abstract LovesLoyaltyInfoCardViewState getViewState();

    /**
     * Set the view state changed handler.
     * @param handler The view state changed handler to associate with the view model.
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Return singleton instance of view model.
     */
    public static LovesLoyaltyInfoCardViewModelIntf getSingleton()
    {
        // The object comes back from native code, so whether repeated calls return the same proxy
        // instance is decided there, not here.
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends LovesLoyaltyInfoCardViewModelIntf
    {
        /**
         * Opaque handle to the native object; it is set once in the constructor and passed as the
         * first argument of every native call.
         */
        private final long nativeRef;
        /**
         * Shared by the explicit destroy path and the finalizer, so that nativeDestroy runs at
         * most once for this handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero means there is no native object, so rejecting it here means every proxy that
            // exists holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value atomically, so when two destroy calls race,
            // only the one that sees false calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // The fallback release path; if the proxy was already destroyed explicitly, the flag
            // is set and this call does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native LovesLoyaltyInfoCardViewModelIntf getSingleton();


        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getLovesLoyaltyInfoCloseCommand()
        {
            return native_getLovesLoyaltyInfoCloseCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLovesLoyaltyInfoCloseCommand(long _nativeRef);

        @Override
        public VMCommandIntf getLovesLoyaltyInfoSignInCommand()
        {
            return native_getLovesLoyaltyInfoSignInCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLovesLoyaltyInfoSignInCommand(long _nativeRef);

        @Override
        public LovesLoyaltyInfoCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native LovesLoyaltyInfoCardViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf handler)
        {
            // The handler object is handed to native code, which decides when to call it after the
            // view state changes.
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);
    }
}
