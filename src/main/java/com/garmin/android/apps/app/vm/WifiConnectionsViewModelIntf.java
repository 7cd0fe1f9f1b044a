/*
 * Exposes the Wi-Fi connection flow's view model, which is implemented in native code behind a
 * proxy that getSingleton returns. Callers get view states for the network-list, password,
 * connecting and finished steps. They also get commands for selecting a network, editing the
 * other-network form, typing and showing the password, and the primary and failure buttons. Back
 * presses, lifecycle calls and observer registration are forwarded too. The proxy holds one native
 * handle and passes it with every call. It frees the native object once, through an atomic flag
 * that the explicit destroy method and the finalizer share.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class WifiConnectionsViewModelIntf {

    /**
     * Static entry point that delegates to the proxy's native factory; the Java side holds no
     * cached instance.
     */
    public static WifiConnectionsViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    
    public abstract void setDeviceId(String deviceId);
    
    public abstract WifiConnectionsNetworksViewState getNetworksViewState();
    
    /**
     * The selected network arrives as a String command argument, unlike the int argument used for
     * the security type.
     */
    public abstract VMStringCommandIntf getNetworkSelectedCommand();

    public abstract VMCommandIntf getSettingsButtonCommand();
    
    public abstract VMStringCommandIntf getOtherNetworkNameChangedCommand();
    
    /**
     * Takes an int, while WifiSecurityType is an enum; this class holds no mapping between the
     * two.
     */
    public abstract VMInt32CommandIntf getOtherNetworkSecurityTypeChangedCommand();
    
    public abstract VMCommandIntf getOtherNetworkCancelButtonCommand();

    public abstract VMCommandIntf getAddOtherNetworkButtonCommand();
    
    public abstract WifiConnectionsPasswordViewState getPasswordViewState();
    
    public abstract VMStringCommandIntf getPasswordChangedCommand();
    
    public abstract VMCommandIntf getShowHidePasswordCommand();

    public abstract WifiConnectionsConnectingViewState getConnectingViewState();

    public abstract WifiConnectionsFinishedViewState getFinishedViewState();

    public abstract VMCommandIntf getPrimaryButtonCommand();
    
    public abstract VMCommandIntf getSecondaryFailedButtonCommand();
    
    public abstract VMCommandIntf getPrimaryFailedButtonCommand();
    
    /**
     * There are two back handlers: onBackPressed returns nothing, while onAndroidSystemBackPressed
     * returns a boolean decided in native code.
     */
    public abstract void onBackPressed();
    
    public abstract boolean onAndroidSystemBackPressed();
    
    public abstract void activate();

    public abstract void deactivate();

    public abstract void registerObserver(WifiConnectionsObserverIntf observer);

    public abstract void unregisterObserver(WifiConnectionsObserverIntf observer);

    public abstract void cleanup();

    /** Java side of the native view model; releases the native object once. */
    @Keep
    private static final class CppProxy extends WifiConnectionsViewModelIntf {
        /**
         * Set by the first destroy call; later calls, including the one from the finalizer, see
         * true and skip nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Native handle bound at construction; every forwarding method passes it first so the
         * native side knows which object to act on.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Zero is refused with a RuntimeException, so no proxy exists without a handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native WifiConnectionsViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        /**
         * Because it is public, outside code can call it to release the native object before
         * garbage collection; calls after the first do nothing.
         */
        public void _djinni_private_destroy() {
            // Example: an explicit call sets the flag and destroys the object; when finalize later
            // calls in, getAndSet returns true and nativeDestroy is not reached again.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Frees the native object only if it is still owned, then chains to Object's
            // finalizer.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setDeviceId(String deviceId) {
            // Like each override below, this forwards nativeRef and the arguments to a private
            // native method in one line and returns its result unchanged.
            native_setDeviceId(nativeRef, deviceId);
        }
        private native void native_setDeviceId(long nativeRef, String deviceId);

        @Override
        public WifiConnectionsNetworksViewState getNetworksViewState() {
            return native_getNetworksViewState(nativeRef);
        }
        private native WifiConnectionsNetworksViewState native_getNetworksViewState(long nativeRef);

        @Override
        public VMStringCommandIntf getNetworkSelectedCommand() {
            return native_getNetworkSelectedCommand(nativeRef);
        }
        private native VMStringCommandIntf native_getNetworkSelectedCommand(long nativeRef);

        @Override
        public VMCommandIntf getSettingsButtonCommand() {
            return native_getSettingsButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getSettingsButtonCommand(long nativeRef);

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
        public VMCommandIntf getOtherNetworkCancelButtonCommand() {
            return native_getOtherNetworkCancelButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getOtherNetworkCancelButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getAddOtherNetworkButtonCommand() {
            return native_getAddOtherNetworkButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getAddOtherNetworkButtonCommand(long nativeRef);

        @Override
        public WifiConnectionsPasswordViewState getPasswordViewState() {
            return native_getPasswordViewState(nativeRef);
        }
        private native WifiConnectionsPasswordViewState native_getPasswordViewState(long nativeRef);

        @Override
        public VMStringCommandIntf getPasswordChangedCommand() {
            return native_getPasswordChangedCommand(nativeRef);
        }
        private native VMStringCommandIntf native_getPasswordChangedCommand(long nativeRef);

        @Override
        public VMCommandIntf getShowHidePasswordCommand() {
            return native_getShowHidePasswordCommand(nativeRef);
        }
        private native VMCommandIntf native_getShowHidePasswordCommand(long nativeRef);

        @Override
        public WifiConnectionsConnectingViewState getConnectingViewState() {
            return native_getConnectingViewState(nativeRef);
        }
        private native WifiConnectionsConnectingViewState native_getConnectingViewState(long nativeRef);

        @Override
        public WifiConnectionsFinishedViewState getFinishedViewState() {
            return native_getFinishedViewState(nativeRef);
        }
        private native WifiConnectionsFinishedViewState native_getFinishedViewState(long nativeRef);

        @Override
        public VMCommandIntf getPrimaryButtonCommand() {
            return native_getPrimaryButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getPrimaryButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getSecondaryFailedButtonCommand() {
            return native_getSecondaryFailedButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getSecondaryFailedButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getPrimaryFailedButtonCommand() {
            return native_getPrimaryFailedButtonCommand(nativeRef);
        }
        private native VMCommandIntf native_getPrimaryFailedButtonCommand(long nativeRef);

        @Override
        public void onBackPressed() {
            native_onBackPressed(nativeRef);
        }
        private native void native_onBackPressed(long nativeRef);

        @Override
        public boolean onAndroidSystemBackPressed() {
            // The boolean comes straight from native code; this proxy adds no default value and no
            // handling of its own.
            return native_onAndroidSystemBackPressed(nativeRef);
        }
        private native boolean native_onAndroidSystemBackPressed(long nativeRef);

        @Override
        public void activate() {
            // No Java-side state tracks activation, so repeated or out-of-order activate and
            // deactivate calls all reach native code.
            native_activate(nativeRef);
        }
        private native void native_activate(long nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(nativeRef);
        }
        private native void native_deactivate(long nativeRef);

        @Override
        public void registerObserver(WifiConnectionsObserverIntf observer) {
            // The observer is passed to native code without being recorded here.
            native_registerObserver(nativeRef, observer);
        }
        private native void native_registerObserver(long nativeRef, WifiConnectionsObserverIntf observer);

        @Override
        public void unregisterObserver(WifiConnectionsObserverIntf observer) {
            native_unregisterObserver(nativeRef, observer);
        }
        private native void native_unregisterObserver(long nativeRef, WifiConnectionsObserverIntf observer);

        @Override
        public void cleanup() {
            // cleanup only forwards; it leaves the destroyed flag untouched, so destroy or
            // finalize still frees the native object afterwards.
            native_cleanup(nativeRef);
        }
        private native void native_cleanup(long nativeRef);
    }
}
