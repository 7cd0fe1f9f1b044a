/*
 * Wraps a native login view model behind a Java class. getSingleton asks native code for an
 * instance, and each CppProxy method passes the call to a native method along with the stored
 * handle. A caller attaches a TruckParkingEuropeLoginDelegateIntf so native code can call back.
 * The caller drives the lifecycle with activate, deactivate, clearDelegate and cleanup, reads a
 * TruckParkingEuropeLoginViewState, and fetches VMCommandIntf objects for the sign-in,
 * forgot-password and password-visibility actions. Nothing on the Java side enforces an order
 * among these calls. The native object is released at most once, either through
 * _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
@SuppressWarnings("ALL")
public abstract class TruckParkingEuropeLoginViewModelIntf {
    public abstract void setDelegate(@Nullable TruckParkingEuropeLoginDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract void cleanup();

    /**
     * Nothing is cached in Java; each call goes straight to the native static
     * CppProxy.getSingleton.
     */
    @NonNull
    public static TruckParkingEuropeLoginViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void deactivate();

    @NonNull
    public abstract TruckParkingEuropeLoginViewState getViewState();

    @NonNull
    public abstract VMCommandIntf getSignInButtonCommand();

    @NonNull
    public abstract VMCommandIntf getForgotPasswordCommand();

    @NonNull
    public abstract VMCommandIntf getTogglePasswordVisibilityCommand();

    @Keep
    private static final class CppProxy extends TruckParkingEuropeLoginViewModelIntf
    {
        /**
         * Handle to the native object, passed as the first argument of every native_ call; it is
         * never zero once construction succeeds.
         */
        private final long nativeRef;
        /**
         * Shared by _djinni_private_destroy and finalize so that the native object is released at
         * most once, whichever of the two runs first.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws RuntimeException before the field is assigned, so no proxy ever
            // exists with a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value atomically. The first caller gets false and
            // calls nativeDestroy; every later caller, on any thread, gets true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector finalizes the proxy and releases the native object if
         * _djinni_private_destroy was not called earlier.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setDelegate(@Nullable TruckParkingEuropeLoginDelegateIntf delegate)
        {
            // Checked only when Java assertions are enabled; each forwarding method below repeats
            // this guard before it uses nativeRef.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The parameter is @Nullable, so a null delegate is passed to native code unchanged.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, TruckParkingEuropeLoginDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void cleanup()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        /**
         * Implemented in native code; its result is what the outer getSingleton returns to
         * callers.
         */
        public static native TruckParkingEuropeLoginViewModelIntf getSingleton();

        @Override
        public void activate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        @NonNull
        public TruckParkingEuropeLoginViewState getViewState()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Each call asks native code for the state again; the Java side keeps no copy.
            return native_getViewState(this.nativeRef);
        }
        private native TruckParkingEuropeLoginViewState native_getViewState(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getSignInButtonCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The command object comes from native code; this proxy neither stores nor wraps it.
            return native_getSignInButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSignInButtonCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getForgotPasswordCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getForgotPasswordCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getForgotPasswordCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getTogglePasswordVisibilityCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getTogglePasswordVisibilityCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getTogglePasswordVisibilityCommand(long _nativeRef);
    }
}
