/*
 * Java face of a BLE pairing screen view model whose every operation runs in native code.
 * getSingleton asks native code for an instance for a given device selection type. The private
 * CppProxy holds the native handle and passes it to a matching native method on every call.
 * Callers use the proxy to drive lifecycle (activate, deactivate, cleanup, foreground/background),
 * report find-devices outcomes, read the view state and button commands, and attach or clear a
 * delegate. Releasing the native object is guarded so it happens at most once, whether it is
 * triggered explicitly or by garbage collection.
 */
package com.garmin.android.apps.app.splvm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class SplBlePairingViewModelIntf {
    public abstract SplBlePairingViewState getPairingViewState();

    public abstract VMCommandIntf getNextButtonClickedCommand();

    public abstract VMCommandIntf getHelpButtonClickedCommand();

    public abstract VMCommandIntf getBackButtonClickedCommand();

    public abstract void setDeviceType(DeviceSelectionType type);

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract void appEnteredForeground();

    public abstract void appEnteredBackground();

    public abstract void findDevicesComplete();

    public abstract void findDevicesFailed();

    public abstract void findDevicesCancelled();

    public abstract void setDelegate(SplBlePairingDelegateIntf delegate);

    public abstract void clearDelegate();

    /**
     * Returns whatever the native factory yields for this type; if native code tries to wrap a
     * zero handle, the CppProxy constructor throws instead.
     */
    public static SplBlePairingViewModelIntf getSingleton(DeviceSelectionType type) {
        return CppProxy.getSingleton(type);
    }

    @Keep
    private static final class CppProxy extends SplBlePairingViewModelIntf {
        /**
         * Handle of the native object, passed as the first argument of every native_ call; the
         * constructor guarantees it is nonzero and it never changes afterwards.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true exactly once, so nativeDestroy runs at most once even if
         * both an explicit destroy and finalize reach it, or two threads race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Each override below adds no logic of its own: it forwards to its native_ counterpart
         * with nativeRef, and any result comes straight from native code.
         */
        @Override
        public void activate() {
            native_activate(nativeRef);
        }

        @Override
        public void appEnteredBackground() {
            native_appEnteredBackground(nativeRef);
        }

        @Override
        public void appEnteredForeground() {
            native_appEnteredForeground(nativeRef);
        }

        @Override
        public void cleanup() {
            native_cleanup(nativeRef);
        }

        @Override
        public void clearDelegate() {
            native_clearDelegate(nativeRef);
        }

        @Override
        public void deactivate() {
            native_deactivate(nativeRef);
        }

        @Override
        public void findDevicesCancelled() {
            native_findDevicesCancelled(nativeRef);
        }

        @Override
        public void findDevicesComplete() {
            native_findDevicesComplete(nativeRef);
        }

        @Override
        public void findDevicesFailed() {
            native_findDevicesFailed(nativeRef);
        }

        /**
         * The three command getters return VMCommandIntf objects produced on the native side, one
         * each for the back, help and next buttons.
         */
        @Override
        public VMCommandIntf getBackButtonClickedCommand() {
            return native_getBackButtonClickedCommand(nativeRef);
        }

        @Override
        public VMCommandIntf getHelpButtonClickedCommand() {
            return native_getHelpButtonClickedCommand(nativeRef);
        }

        @Override
        public VMCommandIntf getNextButtonClickedCommand() {
            return native_getNextButtonClickedCommand(nativeRef);
        }

        /**
         * The view state is a SplBlePairingViewState object returned by native code.
         */
        @Override
        public SplBlePairingViewState getPairingViewState() {
            return native_getPairingViewState(nativeRef);
        }

        /**
         * Passes the delegate object itself to native code; clearDelegate is the separate call
         * that detaches it.
         */
        @Override
        public void setDelegate(SplBlePairingDelegateIntf delegate) {
            native_setDelegate(nativeRef, delegate);
        }

        @Override
        public void setDeviceType(DeviceSelectionType type) {
            native_setDeviceType(nativeRef, type);
        }

        /**
         * Instances come from native code: the constructor is private and nothing in this Java
         * class calls it.
         */
        public static native SplBlePairingViewModelIntf getSingleton(DeviceSelectionType type);

        /**
         * Rejects a zero handle. For example, nativeRef 0 throws a RuntimeException with the
         * message "nativeRef is zero", so no proxy ever holds a zero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        private native void native_cleanup(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native void native_findDevicesCancelled(long nativeRef);

        private native void native_findDevicesComplete(long nativeRef);

        private native void native_findDevicesFailed(long nativeRef);

        private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getHelpButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getNextButtonClickedCommand(long nativeRef);

        private native SplBlePairingViewState native_getPairingViewState(long nativeRef);

        private native void native_setDelegate(long nativeRef, SplBlePairingDelegateIntf splBlePairingDelegateIntf);

        private native void native_setDeviceType(long nativeRef, DeviceSelectionType deviceSelectionType);

        private native void native_activate(long nativeRef);

        private native void native_appEnteredBackground(long nativeRef);

        private native void native_appEnteredForeground(long nativeRef);

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet(true) returns the previous value. The first call sees false and frees the
         * native object; every later call sees true and does nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native object when the proxy is collected, even if it was never destroyed
         * explicitly; after an explicit destroy this call is a no-op.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
