/*
 * Exposes a what's-new view model whose logic lives in native code. getSingleton asks the native
 * side for an instance, which comes back as a CppProxy wrapping a native handle. Every public
 * method forwards to a matching native method and passes that handle, so all calls reach the same
 * native object. Callers fetch commands to bind to buttons, scrolling and soft dismissal, read the
 * current WhatsNewViewState, and register handlers for state changes and close requests. activate,
 * deactivate and cleanUp pass lifecycle calls through. The native object is released at most once,
 * either by _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/** WhatsNewViewModelIntf
            WhatsNewViewModelIntf's are used to manage and query the state of the what's new features.
         */
@Keep
@SuppressWarnings({"unused", "try"})
public abstract class WhatsNewViewModelIntf {
    public abstract VMCommandIntf getLinkButtonClickedCommand();

    public abstract VMCommandIntf getCloseButtonClickedCommand();
    public abstract VMCommandIntf getNextButtonClickedCommand();

    // Unlike its neighbours, this command is typed as VMInt32CommandIntf rather than
    // VMCommandIntf.
    public abstract VMInt32CommandIntf getUserScrolledToLabelCommand();
    public abstract VMCommandIntf getDialogSoftDismissCommand();

    public abstract void cleanUp();
    public abstract void activate();
    public abstract void deactivate();

    public abstract WhatsNewViewState getViewState();
    // The handler is handed straight to native code. Any notification about a new state is raised
    // from there, and getViewState can then be called to read the snapshot.
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);
    public abstract void setCloseViewHandler(VMEventHandlerIntf handler);

    // The call goes directly to the native getSingleton on every call, so the Java side keeps no
    // cached instance and returns whatever native code hands back.
    public static WhatsNewViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    // Keep stops code shrinking from removing or renaming the proxy, whose native methods are
    // looked up by name.
    @Keep
    private static final class CppProxy extends WhatsNewViewModelIntf
    {
        /**
         * Handle to the native object. It is fixed at construction and passed as the first
         * argument of every native call on this proxy.
         */
        private final long nativeRef;
        /**
         * Starts false and is flipped once, so nativeDestroy runs at most once even if destruction
         * is requested both explicitly and from finalize, or from two threads at once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so any proxy that finishes construction holds a
            // nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native WhatsNewViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);
        private native VMCommandIntf native_getLinkButtonClickedCommand(long _nativeRef);
        private native VMCommandIntf native_getCloseButtonClickedCommand(long _nativeRef);
        private native VMInt32CommandIntf native_getUserScrolledToLabelCommand(long _nativeRef);
        private native VMCommandIntf native_getDialogSoftDismissCommand(long _nativeRef);
        private native VMCommandIntf native_getNextButtonClickedCommand(long _nativeRef);

        private native void native_cleanUp(long _nativeRef);
        private native void native_activate(long _nativeRef);
        private native void native_deactivate(long _nativeRef);

        private native WhatsNewViewState native_getViewState(long _nativeRef);
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);
        private native void native_setCloseViewHandler(long _nativeRef, VMEventHandlerIntf handler);

        /**
         * getAndSet(true) returns the previous value, so only the first caller sees false and
         * releases the native object; every later call does nothing.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        @Override
        protected void finalize() throws Throwable
        {
            // Runs the destroy path when the garbage collector finalizes the proxy, before the
            // superclass finalizer. The flag makes this harmless if destruction already happened.
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public VMCommandIntf getLinkButtonClickedCommand()
        {
            return native_getLinkButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getCloseButtonClickedCommand()
        {
            return native_getCloseButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getNextButtonClickedCommand()
        {
            return native_getNextButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMInt32CommandIntf getUserScrolledToLabelCommand()
        {
            return native_getUserScrolledToLabelCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getDialogSoftDismissCommand()
        {
            return native_getDialogSoftDismissCommand(this.nativeRef);
        }

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }

        @Override
        public WhatsNewViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf handler)
        {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }

        @Override
        public void setCloseViewHandler(VMEventHandlerIntf handler)
        {
            native_setCloseViewHandler(this.nativeRef, handler);
        }
    }
}
