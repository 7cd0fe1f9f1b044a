/*
 * Java face of a native view model for a sign-in card. It offers the lifecycle calls activate,
 * deactivate and cleanup, a view state snapshot, and the dismiss and setup commands. getSingleton
 * returns the native-supplied proxy, and each proxy method forwards straight to native code with
 * the stored handle. The handle is released once, by explicit destroy or by finalize.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native-backed view model for the voice-service login card. Obtain it only through getSingleton.
 */
@Keep
/** interface AmazonLoginCardViewModelIntf */
public abstract class AmazonLoginCardViewModelIntf {

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    /**
     * Each call asks native code afresh; Java keeps no copy between calls.
     */
    public abstract @NonNull
    AmazonLoginCardViewState getViewState();

    /**
     * The command objects come from native code; Java only passes them on.
     */
    public abstract @NonNull
    VMCommandIntf getDismissCommand();

    public abstract @NonNull
    VMCommandIntf getSetupCommand();

    /**
     * Returns the shared instance and is declared non-null.
     */
    public static @NonNull
    AmazonLoginCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    //--------------------------------------------------------------------------
    // Private implementation details.
    //--------------------------------------------------------------------------

    @Keep
    private static final class CppProxy extends AmazonLoginCardViewModelIntf
    {
        /**
         * Native handle, checked to be non-zero in the constructor.
         */
        private final long nativeRef;
        /**
         * Starts false, is set true by the first destroy call and is never reset.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle cannot name a native object, so construction fails at once instead of
            // later inside a native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * The atomic flag stops nativeDestroy from running twice when this is called directly and
         * again from finalize.
         */
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs as a fallback release of the native object when the proxy is collected.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public void activate()
        {
            // Each forwarding method passes the stored handle as the first argument so native code
            // can find its object.
            native_activate(this.nativeRef);
        }
        /**
         * Private native counterpart; native methods are bound by name and signature, so renaming
         * one breaks the link at run time.
         */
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

        public AmazonLoginCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native AmazonLoginCardViewState native_getViewState(long _nativeRef);

        public VMCommandIntf getDismissCommand()
        {
            return native_getDismissCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDismissCommand(long _nativeRef);

        public VMCommandIntf getSetupCommand()
        {
            return native_getSetupCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSetupCommand(long _nativeRef);

        /**
         * Native method that the outer getSingleton delegates to.
         */
        public static native AmazonLoginCardViewModelIntf getSingleton();
    }
}
