/*
 * Makes the Vault activation setup screen's view model available to Java, forwarding each call
 * through the nested CppProxy to a native object identified by a long handle. A caller fetches the
 * instance with getSingleton and registers a VaultSetupViewModelDelegateIntf for navigation
 * callbacks. It then binds the screen's buttons to the commands returned for activation, maybe
 * later, the privacy policy and back. The view state supplies the matching UI elements, and the
 * proxy releases its native object once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for Vault Activation Setup
 */
@Keep
public abstract class VaultSetupViewModelIntf
{
    public abstract void activate();

    public abstract void cleanup();

    public abstract void deactivate();

    public abstract VMCommandIntf getActivateVaultCommand();

    public abstract VMCommandIntf getBackButtonClickedCommand();

    public abstract VMCommandIntf getMaybeLaterCommand();

    public abstract VMCommandIntf getPrivacyPolicyCommand();

    public abstract VaultSetupViewState getViewState();

    public abstract void setDelegate(VaultSetupViewModelDelegateIntf delegate);

    /**
     * Hands back whatever instance the native static getSingleton returns.
     */
    public static VaultSetupViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VaultSetupViewModelIntf
    {
        /**
         * Non-zero native handle; every forwarding method passes it as the first argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Reachable only from inside the class or from native code; a zero handle throws a
         * RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public static native VaultSetupViewModelIntf getSingleton();

        public void _djinni_private_destroy()
        {
            // The first caller flips destroyed from false to true and frees the native object; any
            // later call, including the one from finalize, sees true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object at collection time unless an explicit destroy already did;
         * super.finalize still runs afterward.
         */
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

        private native void native_activate(long _nativeRef);

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }

        private native void native_cleanup(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getActivateVaultCommand()
        {
            return native_getActivateVaultCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getActivateVaultCommand(long _nativeRef);

        @Override
        public VMCommandIntf getBackButtonClickedCommand()
        {
            return native_getBackButtonClickedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getBackButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getMaybeLaterCommand()
        {
            return native_getMaybeLaterCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getMaybeLaterCommand(long _nativeRef);

        @Override
        public VMCommandIntf getPrivacyPolicyCommand()
        {
            return native_getPrivacyPolicyCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getPrivacyPolicyCommand(long _nativeRef);

        @Override
        public VaultSetupViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }

        private native VaultSetupViewState native_getViewState(long _nativeRef);

        @Override
        public void setDelegate(VaultSetupViewModelDelegateIntf delegate)
        {
            // Passes the delegate straight to native code; the proxy keeps no Java reference to
            // it.
            native_setDelegate(this.nativeRef, delegate);
        }

        private native void native_setDelegate(long _nativeRef, VaultSetupViewModelDelegateIntf delegate);
    }
}
