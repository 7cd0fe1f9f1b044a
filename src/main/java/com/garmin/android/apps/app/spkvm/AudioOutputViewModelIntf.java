/*
 * Exposes the audio output view model to Java as an abstract API whose only implementation here,
 * CppProxy, forwards every call through JNI to a native object identified by a long handle.
 * Callers get an instance from getSingleton and then read the view state, set or clear a delegate,
 * fetch the route-selection command, and activate or deactivate the model. Each proxy holds one
 * native handle and releases it at most once, either through an explicit destroy call or when the
 * garbage collector finalizes the proxy.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("all")
@Keep
public abstract class AudioOutputViewModelIntf  {

    public abstract AudioOutputViewState getViewState();

    public abstract void setDelegate(@NonNull AudioOutputViewModelDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract void cleanup();

    public abstract VMStringCommandIntf getSelectRouteCommand();

    public abstract void activate();

    public abstract void deactivate();

    /**
     * The instance comes from the static native method in CppProxy, so the native side decides
     * which object is returned.
     */
    public static AudioOutputViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends AudioOutputViewModelIntf
    {
        /**
         * Opaque handle passed as the first argument to every native method so the native side can
         * find its object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle points to no native object, so it is rejected here before any native
            // call can be given it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen once: of two racing callers, or an explicit call
            // followed by finalize, only the first sees false and calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object if no one destroyed it explicitly, then runs the normal
         * finalization.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public AudioOutputViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native AudioOutputViewState native_getViewState(long _nativeRef);

        @Override
        public void setDelegate(AudioOutputViewModelDelegateIntf delegate)
        {
            // The @NonNull on the abstract declaration is not checked here, so a null delegate is
            // passed to the native side unchanged.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, AudioOutputViewModelDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        @Override
        public VMStringCommandIntf getSelectRouteCommand()
        {
            return native_getSelectRouteCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getSelectRouteCommand(long _nativeRef);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public static native AudioOutputViewModelIntf getSingleton();
    }
}
