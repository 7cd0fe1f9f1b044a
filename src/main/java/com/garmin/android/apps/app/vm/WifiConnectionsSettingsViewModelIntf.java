/*
 * Exposes a settings view model whose logic lives in native code. The static getSingleton returns
 * a proxy, and that proxy implements each abstract method by forwarding to a native method along
 * with its stored native handle. Callers read the settings table, the page and add-network view
 * states, and the commands for the add-other-network form. They drive the lifecycle through
 * setDeviceId, activate, deactivate, observer registration and cleanup. The proxy frees its native
 * object at most once, through an explicit destroy call or through finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class WifiConnectionsSettingsViewModelIntf {

    /**
     * Delegates to the proxy's static native method, and the Java side caches no instance of its
     * own.
     */
    public static WifiConnectionsSettingsViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    
    public abstract void setDeviceId(String deviceId);
    
    public abstract TableViewModelIntf getSettingsTable();

    public abstract WifiConnectionsAddNetworkViewState getAddNetworkViewState();

    public abstract VMCommandIntf getAddOtherNetworkButtonCommand();

    public abstract WifiConnectionsSettingsViewState getSettingsPageViewState();

    public abstract VMStringCommandIntf getOtherNetworkNameChangedCommand();
    
    public abstract VMInt32CommandIntf getOtherNetworkSecurityTypeChangedCommand();
    
    public abstract VMCommandIntf getOtherNetworkContinueButtonCommand();
    
    public abstract VMCommandIntf getOtherNetworkCancelButtonCommand();

    public abstract void activate();

    public abstract void deactivate();

    public abstract void registerObserver(WifiConnectionsSettingsObserverIntf observer);

    public abstract void unregisterObserver(WifiConnectionsSettingsObserverIntf observer);

    public abstract void cleanup();

    /** Java side of the native view model; releases the native object once. */
    @Keep
    private static final class CppProxy extends WifiConnectionsSettingsViewModelIntf {
        /**
         * Flips to true on the first destroy; explicit and finalizer-driven release share it, so
         * the native object is freed at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Native handle passed as the first argument of every native call; because it is final, a
         * proxy always targets the same native object.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front, so every constructed proxy carries a non-zero
            // reference.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native WifiConnectionsSettingsViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet reads the old flag and sets it in one atomic step, so of two racing
            // callers only the one that sees false calls nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the native object if no explicit destroy ran first, then lets the
            // superclass finalizer run.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setDeviceId(String deviceId) {
            // Each override follows this shape: it passes nativeRef and the arguments to the
            // matching private native method and returns that result unchanged, with no Java-side
            // validation or caching.
            native_setDeviceId(nativeRef, deviceId);
        }
        private native void native_setDeviceId(long nativeRef, String deviceId);

        @Override
        public TableViewModelIntf getSettingsTable() {
            return native_getSettingsTable(nativeRef);
        }
        private native TableViewModelIntf native_getSettingsTable(long nativeRef);

        @Override
        public WifiConnectionsAddNetworkViewState getAddNetworkViewState() {
            return native_getAddNetworkViewState(nativeRef);
        }
        private native WifiConnectionsAddNetworkViewState native_getAddNetworkViewState(long nativeRef);

        @Override
        public VMCommandIntf getAddOtherNetworkButtonCommand() {
            return native_getAddOtherNetworkButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getAddOtherNetworkButtonCommand(long nativeRef);

        @Override
        public WifiConnectionsSettingsViewState getSettingsPageViewState() {
            return native_getSettingsPageViewState(nativeRef);
        }
        private native WifiConnectionsSettingsViewState native_getSettingsPageViewState(long nativeRef);

        @Override
        public VMStringCommandIntf getOtherNetworkNameChangedCommand() {
            return native_getOtherNetworkNameChangedCommand(nativeRef);
        }
        private native VMStringCommandIntf native_getOtherNetworkNameChangedCommand(long nativeRef);

        @Override
        public VMInt32CommandIntf getOtherNetworkSecurityTypeChangedCommand() {
            return native_getOtherNetworkSecurityTypeChangedCommand(nativeRef);
        }
        private native VMInt32CommandIntf native_getOtherNetworkSecurityTypeChangedCommand(long nativeRef);

        @Override
        public VMCommandIntf getOtherNetworkContinueButtonCommand() {
            return native_getOtherNetworkContinueButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getOtherNetworkContinueButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getOtherNetworkCancelButtonCommand() {
            return native_getOtherNetworkCancelButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getOtherNetworkCancelButtonCommand(long nativeRef);

        @Override
        public void activate() {
            // The Java side tracks no activation state, so it does not stop repeated or
            // out-of-order activate and deactivate calls.
            native_activate(nativeRef);
        }
        private native void native_activate(long nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(nativeRef);
        }
        private native void native_deactivate(long nativeRef);

        @Override
        public void registerObserver(WifiConnectionsSettingsObserverIntf observer) {
            // The observer is handed to native code as is; the proxy keeps no list of registered
            // observers.
            native_registerObserver(nativeRef, observer);
        }
        private native void native_registerObserver(long nativeRef, WifiConnectionsSettingsObserverIntf observer);

        @Override
        public void unregisterObserver(WifiConnectionsSettingsObserverIntf observer) {
            native_unregisterObserver(nativeRef, observer);
        }
        private native void native_unregisterObserver(long nativeRef, WifiConnectionsSettingsObserverIntf observer);

        @Override
        public void cleanup() {
            // cleanup only forwards to native code and leaves the destroyed flag untouched, so
            // destroy or finalize still frees the native object later.
            native_cleanup(nativeRef);
        }
        private native void native_cleanup(long nativeRef);
    }
}
