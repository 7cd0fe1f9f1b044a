/*
 * Exposes the calling-setup card view model to Java, with the private CppProxy forwarding each
 * call to native code through a stored handle. Instances come from create rather than a shared
 * singleton, and change notification goes through a VMEventHandlerIntf set with
 * setViewStateChangedHandler instead of a delegate class. Callers read the
 * CallingSetupCardViewState and two commands on demand; the proxy frees its native peer at most
 * once, from an explicit destroy call or from finalization.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
/** interface CallingSetupCardViewModelIntf */
public abstract class CallingSetupCardViewModelIntf {

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    /**
     * The handler parameter carries no nullness mark, unlike the delegate setters of the other
     * cards; whatever is passed goes straight to native code.
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    public abstract @NonNull
    CallingSetupCardViewState getViewState();

    public abstract @NonNull
    VMCommandIntf getCallingSetupCommand();

    public abstract @NonNull
    VMCommandIntf getCallingSetupCloseCommand();

    public static @NonNull
    CallingSetupCardViewModelIntf create() {
        return CppProxy.create();
    }

    //--------------------------------------------------------------------------
    // Private implementation details.
    //--------------------------------------------------------------------------

    @Keep
    private static final class CppProxy extends CallingSetupCardViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // This private constructor is reached only from native code, so a zero handle there
            // fails fast with a RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic test-and-set: only the first of any competing explicit or finalizer calls
            // frees the native peer.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Frees the peer on collection if it was not freed already.
            _djinni_private_destroy();
            super.finalize();
        }

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        public void setViewStateChangedHandler(VMEventHandlerIntf handler)
        {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);

        public CallingSetupCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native CallingSetupCardViewState native_getViewState(long _nativeRef);

        public VMCommandIntf getCallingSetupCommand()
        {
            return native_getCallingSetupCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCallingSetupCommand(long _nativeRef);

        public VMCommandIntf getCallingSetupCloseCommand()
        {
            return native_getCallingSetupCloseCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCallingSetupCloseCommand(long _nativeRef);

        public static native CallingSetupCardViewModelIntf create();
    }
}
