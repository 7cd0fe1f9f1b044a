/*
 * Gives Java access to a native registration view model. getSingleton obtains an instance from
 * native code, and each CppProxy method forwards to a native method together with the stored
 * handle. A caller attaches a TruckParkingEuropeRegistrationDelegateIntf for callbacks and uses
 * activate, deactivate, clearDelegate and cleanup for the lifecycle. It reads a
 * TruckParkingEuropeRegistrationViewState and obtains VMCommandIntf objects for the terms,
 * agreement-toggle and continue actions. The Java side adds no ordering checks between these
 * calls. The native object is freed at most once, by _djinni_private_destroy or by finalization.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
@SuppressWarnings("ALL")
public abstract class TruckParkingEuropeRegistrationViewModelIntf {
    public abstract void setDelegate(@Nullable TruckParkingEuropeRegistrationDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract void cleanup();

    /**
     * Keeps no reference in Java; every call is handed to the native static CppProxy.getSingleton.
     */
    @NonNull
    public static TruckParkingEuropeRegistrationViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void deactivate();

    @NonNull
    public abstract TruckParkingEuropeRegistrationViewState getViewState();

    @NonNull
    public abstract VMCommandIntf getTermsButtonCommand();

    @NonNull
    public abstract VMCommandIntf getAgreementToggleCommand();

    @NonNull
    public abstract VMCommandIntf getContinueButtonCommand();

    @Keep
    private static final class CppProxy extends TruckParkingEuropeRegistrationViewModelIntf
    {
        /**
         * Native handle supplied at construction and passed as the first argument of every native_
         * call; the constructor guarantees it is non-zero.
         */
        private final long nativeRef;
        /**
         * Guards release of the native object: it starts false and is turned true by the first
         * _djinni_private_destroy, whether that call comes from code or from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle with RuntimeException, so a proxy with no native object is
            // never created.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets only the first caller see false and call nativeDestroy;
            // concurrent or repeated calls see true and do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Frees the native object at garbage collection if no explicit _djinni_private_destroy
         * came first, then continues with Object's finalization.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setDelegate(@Nullable TruckParkingEuropeRegistrationDelegateIntf delegate)
        {
            // This use-after-destroy check runs only with assertions enabled; every forwarding
            // method below begins with it.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // A null delegate is permitted by @Nullable and is forwarded to native code as is.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, TruckParkingEuropeRegistrationDelegateIntf delegate);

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
         * Native implementation behind the outer getSingleton.
         */
        public static native TruckParkingEuropeRegistrationViewModelIntf getSingleton();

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
        public TruckParkingEuropeRegistrationViewState getViewState()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Fetches a fresh state object from native code on every call, with no caching in
            // Java.
            return native_getViewState(this.nativeRef);
        }
        private native TruckParkingEuropeRegistrationViewState native_getViewState(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getTermsButtonCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The command comes straight from native code and is returned without being stored or
            // wrapped.
            return native_getTermsButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getTermsButtonCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getAgreementToggleCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getAgreementToggleCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getAgreementToggleCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getContinueButtonCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getContinueButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getContinueButtonCommand(long _nativeRef);
    }
}
