/*
 * Exposes a native view model to Java as an abstract class whose only concrete subclass, CppProxy,
 * holds a native handle and forwards every call to a matching native method with that handle as
 * the first argument. Callers get the instance from the static native factory behind getSingleton,
 * register a delegate, re-read getViewState after each viewStateChanged, and use the dismiss
 * command object. The native object is released once, through _djinni_private_destroy, either by
 * an explicit call or from finalize.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native-backed view model for the audio output card. Obtain it only through getSingleton.
 */
@Keep
/** interface AudioOutputCardViewModelIntf */
public abstract class AudioOutputCardViewModelIntf {

    /**
     * Forwarded to native code unchanged; the Java side keeps no activation flag, so repeated or
     * out-of-order calls are not guarded here.
     */
    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract @NonNull
    AudioOutputCardViewState getViewState();

    /**
     * Accepts null, as the annotation allows. clearDelegate exists as a separate call.
     */
    public abstract void setDelegate(@Nullable AudioOutputCardViewModelDelegateIntf delegate);

    /**
     * Passed straight to native_clearDelegate with the handle; no Java field is touched.
     */
    public abstract void clearDelegate();

    /**
     * Returns whatever native code hands back; declared non-null, with no Java-side null check.
     */
    public abstract @NonNull
    VMCommandIntf getDismissButtonCommand();

    /**
     * Returns the shared instance and is declared non-null.
     */
    public static @NonNull
    AudioOutputCardViewModelIntf getSingleton() {
        // Goes through CppProxy because that class is private and callers cannot name its static
        // native method.
        return CppProxy.getSingleton();
    }

    //--------------------------------------------------------------------------
    // Private implementation details.
    //--------------------------------------------------------------------------

    @Keep
    private static final class CppProxy extends AudioOutputCardViewModelIntf
    {
        /**
         * Native handle, checked to be non-zero in the constructor.
         */
        private final long nativeRef;
        /**
         * Starts false and becomes true on the first destroy; only _djinni_private_destroy reads
         * or sets it, and the forwarding methods do not consult it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances come only from native code, which supplies the handle.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle means there is no native object, so construction fails before any
            // field is set.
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
            // getAndSet returns the old value: if destroy is called explicitly first it gets
            // false, sets true and frees; the later finalize call then gets true and skips
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs as a fallback release of the native object when the proxy is collected.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            // Runs after the native release; if nativeDestroy throws, this line is not reached.
            super.finalize();
        }

        public void activate()
        {
            // Each forwarder passes nativeRef first so the native side can find its object; the
            // methods below follow the same pattern.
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

        public AudioOutputCardViewState getViewState()
        {
            // The proxy caches nothing, so every call crosses into native code and returns the
            // struct built there.
            return native_getViewState(this.nativeRef);
        }
        private native AudioOutputCardViewState native_getViewState(long _nativeRef);

        public void setDelegate(AudioOutputCardViewModelDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, AudioOutputCardViewModelDelegateIntf delegate);

        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        public VMCommandIntf getDismissButtonCommand()
        {
            return native_getDismissButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDismissButtonCommand(long _nativeRef);

        /**
         * Static native factory; the outer getSingleton is the only public route to it.
         */
        public static native AudioOutputCardViewModelIntf getSingleton();
    }
}
