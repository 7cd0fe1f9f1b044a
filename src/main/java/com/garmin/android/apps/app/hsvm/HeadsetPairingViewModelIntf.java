/*
 * Exposes a headset-pairing view model whose operations all run in native code reached through
 * JNI. getSingleton returns an instance created natively, and the private CppProxy subclass keeps
 * a native handle that it passes as the first argument of each native call. A screen registers a
 * HeadsetPairingDelegateIntf, reads the current HeadsetPairingViewState, and fetches VMCommandIntf
 * objects to bind to its buttons. The native object is released at most once, either through
 * _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class HeadsetPairingViewModelIntf {
    /**
     * Forwards to the native static in CppProxy, so native code decides the concrete object and
     * whether repeated calls return the same one.
     */
    public static HeadsetPairingViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract void setDelegate(HeadsetPairingDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract boolean onBackPressed();

    public abstract HeadsetPairingViewState getPairingViewState();

    public abstract VMCommandIntf getSettingsButtonClickedCommand();

    public abstract VMCommandIntf getHelpButtonClickedCommand();

    public abstract VMCommandIntf getActionButtonClickedCommand();

    public abstract VMCommandIntf getCancelCommand();

    @Keep
    private static final class CppProxy extends HeadsetPairingViewModelIntf
    {
        /**
         * Handle to the native object; the constructor checks it is nonzero, it is never
         * reassigned, and it is passed to every native method.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy, which guards the native release
         * against a second call.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle refers to no native object, so construction fails at once instead of
            // producing a proxy whose calls would all pass zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so if finalize and an explicit destroy race, only the caller
            // that sees false frees the native object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is collected, unless an explicit destroy
            // already did; the flag makes this second call a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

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

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        @Override
        public void setDelegate(HeadsetPairingDelegateIntf delegate)
        {
            // Hands the delegate object straight to native code, with no null check on the Java
            // side.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, HeadsetPairingDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public boolean onBackPressed()
        {
            return native_onBackPressed(this.nativeRef);
        }
        private native boolean native_onBackPressed(long _nativeRef);

        @Override
        public HeadsetPairingViewState getPairingViewState()
        {
            return native_getPairingViewState(this.nativeRef);
        }
        private native HeadsetPairingViewState native_getPairingViewState(long _nativeRef);

        @Override
        public VMCommandIntf getSettingsButtonClickedCommand()
        {
            return native_getSettingsButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSettingsButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getHelpButtonClickedCommand()
        {
            return native_getHelpButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getHelpButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getActionButtonClickedCommand()
        {
            return native_getActionButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getActionButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getCancelCommand()
        {
            return native_getCancelCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCancelCommand(long _nativeRef);

        public static native HeadsetPairingViewModelIntf getSingleton();
    }
}
