/*
 * Exposes the Speak pairing view model, which is implemented in native code, to Java. The abstract
 * class lists its operations, and getSingleton returns a CppProxy that forwards each one, with its
 * native handle, to a native method of matching name. Beyond activation and delegate control,
 * callers report that Bluetooth was disabled or enabled and that pairing failed, read Android or
 * iOS view states, and fetch a need-help command. Arguments such as the delegate and
 * currentDeviceType are passed through unchanged, and the Java side checks none of them.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class SpeakPairingViewModelIntf {

    public abstract void activate();

    public abstract void bluetoothDisabled();

    public abstract void bluetoothEnabled();

    public abstract void cleanup();

    public abstract void clearDelegate();

    public abstract void deactivate();

    /**
     * The result may be null, so callers must check it before reading any element.
     */
    @Nullable
    public abstract SpeakAndroidPairingViewState getAndroidPairingViewState();

    @Nullable
    public abstract VMCommandIntf getNeedHelpCommand();

    /**
     * currentDeviceType is forwarded unchanged to native code, and its result is returned as is,
     * possibly null.
     */
    @Nullable
    public abstract SpeakiOSPairingViewState getiOSPairingViewState(@NonNull DeviceSelectionType currentDeviceType);

    public abstract void pairingFailed();

    public abstract void setDelegate(@NonNull SpeakPairingDelegateIntf delegate);

    /**
     * Forwards to the native CppProxy.getSingleton, which supplies the proxy.
     */
    public static SpeakPairingViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SpeakPairingViewModelIntf {
        /**
         * Native handle, non-zero and fixed for the proxy's life.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Refuses a zero handle, so later forwarded calls never receive zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native SpeakPairingViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first caller sees false from getAndSet and calls nativeDestroy. A second
            // explicit call, or the later finalize call, finds true and skips it, so the native
            // object is freed at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs the same one-time release when the proxy is collected, then calls the superclass
         * finalizer.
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

        private native void native_bluetoothDisabled(long _nativeRef);

        @Override
        public void bluetoothDisabled() {
            native_bluetoothDisabled(this.nativeRef);
        }

        private native void native_bluetoothEnabled(long _nativeRef);

        @Override
        public void bluetoothEnabled() {
            native_bluetoothEnabled(this.nativeRef);
        }

        private native void native_cleanup(long _nativeRef);

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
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

        private native SpeakAndroidPairingViewState native_getAndroidPairingViewState(long _nativeRef);

        @Override
        public SpeakAndroidPairingViewState getAndroidPairingViewState() {
            return native_getAndroidPairingViewState(this.nativeRef);
        }

        private native VMCommandIntf native_getNeedHelpCommand(long _nativeRef);

        @Override
        public VMCommandIntf getNeedHelpCommand() {
            return native_getNeedHelpCommand(this.nativeRef);
        }

        private native SpeakiOSPairingViewState native_getiOSPairingViewState(long _nativeRef, DeviceSelectionType currentDeviceType);

        @Override
        public SpeakiOSPairingViewState getiOSPairingViewState(@NonNull DeviceSelectionType currentDeviceType) {
            return native_getiOSPairingViewState(this.nativeRef, currentDeviceType);
        }

        private native void native_pairingFailed(long _nativeRef);

        @Override
        public void pairingFailed() {
            native_pairingFailed(this.nativeRef);
        }

        private native void native_setDelegate(long _nativeRef, SpeakPairingDelegateIntf delegate);

        @Override
        public void setDelegate(@NonNull SpeakPairingDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }
    }
}
