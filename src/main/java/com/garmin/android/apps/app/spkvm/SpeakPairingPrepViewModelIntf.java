/*
 * Exposes a pairing-preparation view model whose work happens in native code. The abstract class
 * lists the operations, and getSingleton returns a CppProxy that forwards each call with its
 * stored native handle. Callers get Android or iOS view states and a use-current-device command
 * from it, and they register a SpeakPairingPrepDelegateIntf through setDelegate. The Java side
 * enforces no order among activate, deactivate, setDelegate and clearDelegate; each call is passed
 * straight through.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class SpeakPairingPrepViewModelIntf {

    public abstract void activate();

    public abstract void clearDelegate();

    public abstract void deactivate();

    /**
     * May return null, so callers must check the result before reading the state.
     */
    @Nullable
    public abstract SpeakPairingAndroidPrepViewState getAndroidViewState();

    @Nullable
    public abstract VMCommandIntf getUseCurrentDeviceCommand();

    @Nullable
    public abstract SpeakPairingiOSPrepViewState getiOSViewState();

    public abstract void setDelegate(@Nullable SpeakPairingPrepDelegateIntf delegate);

    /**
     * Delegates to the native CppProxy.getSingleton; the returned object comes from native code,
     * not from a Java constructor call here.
     */
    public static SpeakPairingPrepViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SpeakPairingPrepViewModelIntf {
        /**
         * Handle to the native object; every forwarded call passes it as the first argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException, so a live proxy never forwards
            // zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native SpeakPairingPrepViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first call, from any thread, see false and free the native
            // object; later calls, including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object when the proxy is garbage-collected, if _djinni_private_destroy
         * has not already done so, then runs the superclass finalizer.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void native_activate(long _nativeRef);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        private native SpeakPairingAndroidPrepViewState native_getAndroidViewState(long _nativeRef);

        @Override
        public SpeakPairingAndroidPrepViewState getAndroidViewState() {
            return native_getAndroidViewState(this.nativeRef);
        }

        private native VMCommandIntf native_getUseCurrentDeviceCommand(long _nativeRef);

        @Override
        public VMCommandIntf getUseCurrentDeviceCommand() {
            return native_getUseCurrentDeviceCommand(this.nativeRef);
        }

        private native SpeakPairingiOSPrepViewState native_getiOSViewState(long _nativeRef);

        @Override
        public SpeakPairingiOSPrepViewState getiOSViewState() {
            return native_getiOSViewState(this.nativeRef);
        }

        private native void native_setDelegate(long _nativeRef, SpeakPairingPrepDelegateIntf delegate);

        @Override
        public void setDelegate(SpeakPairingPrepDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }
    }
}
