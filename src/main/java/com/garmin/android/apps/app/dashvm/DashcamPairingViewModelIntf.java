/*
 * Abstract dash cam pairing view model whose only implementation is a proxy that forwards each
 * call along with its native handle. A caller gets the shared instance from getSingleton,
 * registers a delegate and calls activate, with clearDelegate and deactivate as the counterparts.
 * Native code reports changes through the delegate, and the caller then reads getPairingViewState
 * and the three button commands.
 */
package com.garmin.android.apps.app.dashvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native dash cam pairing view model; every call goes through the native object held by the proxy.
 */
@Keep
public abstract class DashcamPairingViewModelIntf {
    /**
     * Returns whatever instance the native side hands back as the shared view model.
     */
    public static DashcamPairingViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    /**
     * Forwarded to native code; the proxy keeps no state of its own, so two calls mean two native
     * calls.
     */
    public abstract void activate();

    public abstract void deactivate();

    public abstract void setDelegate(DashcamPairingDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract DashcamPairingViewState getPairingViewState();

    /**
     * Each command object comes from native code on every call; the settings, help and action
     * commands match the three buttons in DashcamPairingViewState.
     */
    public abstract VMCommandIntf getSettingsButtonClickedCommand();

    public abstract VMCommandIntf getHelpButtonClickedCommand();

    public abstract VMCommandIntf getActionButtonClickedCommand();

    @Keep
    private static final class CppProxy extends DashcamPairingViewModelIntf
    {
        /**
         * Handle to the native object; it is never zero, and every call passes it back to native
         * code.
         */
        private final long nativeRef;
        /**
         * Guards against freeing the native object twice when an explicit destroy and the
         * finalizer both run.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would make every later native call act on nothing, so it is refused at
            // construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind nativeRef; within this class only
         * _djinni_private_destroy calls it, so the once-only guard always applies.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Frees the native object at most once; getAndSet makes this hold even when called from
         * several threads at once.
         */
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Finalizer fallback: frees the native object if no one destroyed it explicitly, sharing
         * the same once-only guard.
         */
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        /**
         * Bound to native code by name and signature, so renaming it or changing its parameters
         * breaks the link at run time.
         */
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void setDelegate(DashcamPairingDelegateIntf delegate)
        {
            // The delegate is passed to native code, which keeps it for the callbacks until
            // clearDelegate is called.
            native_setDelegate(this.nativeRef, delegate);
        }
        /**
         * Takes the delegate object itself; the proxy stores no Java reference to it.
         */
        private native void native_setDelegate(long _nativeRef, DashcamPairingDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public DashcamPairingViewState getPairingViewState()
        {
            // Each call asks native code for the state, so callers should read it again after
            // viewStateChanged.
            return native_getPairingViewState(this.nativeRef);
        }
        private native DashcamPairingViewState native_getPairingViewState(long _nativeRef);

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

        /**
         * Nothing in Java calls the private constructor, so proxy instances come from native code
         * through this method.
         */
        public static native DashcamPairingViewModelIntf getSingleton();
    }
}
