/*
 * Makes a settings screen's view model, whose logic lives in native code, callable from Java. The
 * abstract class declares the operations, and a private proxy forwards each one through JNI along
 * with the native handle it was built with. Callers get the instance from getSingleton, which asks
 * native code for it. The proxy frees its native object at most once: either through an explicit
 * destroy call or when the garbage collector finalizes it, with an atomic flag guarding the second
 * path.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Truck Parking Europe settings view model interface.
 */
@Keep
public abstract class TruckParkingEuropeSettingsViewModelIntf {
    public abstract TruckParkingEuropeSettingsViewState getViewState();

    public abstract VMCommandIntf getSignInButtonCommand();

    public abstract VMCommandIntf getRegisterButtonCommand();

    public abstract VMCommandIntf getSignOutButtonCommand();

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract void setDelegate(TruckParkingEuropeSettingsDelegateIntf delegate);

    public abstract void clearDelegate();

    /**
     * Delegates to the proxy's static native method, so native code decides which instance is
     * returned and how long it lives.
     */
    public static TruckParkingEuropeSettingsViewModelIntf getSingleton() {
        return TruckParkingEuropeSettingsViewModelIntf.CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends TruckParkingEuropeSettingsViewModelIntf {
        /**
         * Opaque handle to the native object; it is passed as the first argument of every native
         * call and never changes after construction.
         */
        private final long nativeRef;
        /**
         * Becomes true once destruction has run, so nativeDestroy is reached at most once even if
         * an explicit destroy and finalize both happen, possibly on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected with a RuntimeException, so no proxy can exist without a
         * native object to forward to.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public TruckParkingEuropeSettingsViewState getViewState() {
            return this.native_getViewState(this.nativeRef);
        }

        @Override
        public VMCommandIntf getSignInButtonCommand() {
            return this.native_getSignInButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getRegisterButtonCommand() {
            return this.native_getRegisterButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getSignOutButtonCommand() {
            return this.native_getSignOutButtonCommand(this.nativeRef);
        }

        @Override
        public void activate() {
            this.native_activate(this.nativeRef);
        }

        @Override
        public void deactivate() {
            this.native_deactivate(this.nativeRef);
        }

        @Override
        public void cleanup() {
            this.native_cleanup(this.nativeRef);
        }

        @Override
        public void setDelegate(TruckParkingEuropeSettingsDelegateIntf delegate) {
            // The delegate object is handed to native code as given; clearDelegate is the matching
            // call that detaches it.
            this.native_setDelegate(this.nativeRef, delegate);
        }

        @Override
        public void clearDelegate() {
            this.native_clearDelegate(this.nativeRef);
        }

        /**
         * Releases the native object; it is only called from _djinni_private_destroy, which
         * ensures it runs once.
         */
        private native void nativeDestroy(long nativeRef);

        private native TruckParkingEuropeSettingsViewState native_getViewState(long nativeRef);

        private native VMCommandIntf native_getSignInButtonCommand(long nativeRef);

        private native VMCommandIntf native_getRegisterButtonCommand(long nativeRef);

        private native VMCommandIntf native_getSignOutButtonCommand(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_setDelegate(long nativeRef, TruckParkingEuropeSettingsDelegateIntf delegate);

        private native void native_clearDelegate(long nativeRef);

        public static native TruckParkingEuropeSettingsViewModelIntf getSingleton();

        /**
         * Runs the guarded destroy before the superclass finalizer, so a proxy that was never
         * destroyed explicitly still frees its native object when collected.
         */
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * getAndSet(true) returns the previous flag. The first caller sees false and destroys;
         * every later caller sees true and skips.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }
    }
}
