/*
 * Makes the Vault settings page view model available to Java; the nested CppProxy forwards each
 * call, with its native handle, to a native object. Callers get the instance from getSingleton,
 * attach a VaultSettingsDelegateIntf with setDelegate and detach it with clearDelegate. They read
 * the page's view state, settings table and subscription commands. The native object is freed
 * once, guarded by an atomic flag shared by the explicit destroy and finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for Vault settings
 */
@Keep
public abstract class VaultSettingsViewModelIntf
{
    public abstract void activate();

    public abstract void cleanup();

    public abstract void clearDelegate();

    public abstract void deactivate();

    public abstract VMCommandIntf getSubscriptionSetupCommand();

    public abstract VMCommandIntf getSubscriptionsLinkCommand();

    public abstract TableViewModelIntf getVaultSettingsTable();

    public abstract VaultSettingsViewState getViewState();

    public abstract void setDelegate(VaultSettingsDelegateIntf delegate);

    /**
     * Returns the instance the native factory supplies; nothing is cached on the Java side.
     */
    public static VaultSettingsViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VaultSettingsViewModelIntf
    {
        /**
         * Native handle, never zero, used as the first argument of every native_ call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private constructor; a zero handle is rejected with a RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public static native VaultSettingsViewModelIntf getSingleton();

        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first of the explicit call and finalize reach nativeDestroy,
            // so the native object is freed once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object at garbage collection if no explicit destroy ran first.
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
        public void clearDelegate()
        {
            // Removes the delegate on the native side; the proxy itself never stored the delegate
            // object.
            native_clearDelegate(this.nativeRef);
        }

        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getSubscriptionSetupCommand()
        {
            return native_getSubscriptionSetupCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getSubscriptionSetupCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSubscriptionsLinkCommand()
        {
            return native_getSubscriptionsLinkCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getSubscriptionsLinkCommand(long _nativeRef);

        @Override
        public TableViewModelIntf getVaultSettingsTable()
        {
            // Asks the native side for the table view model on every call, rather than holding one
            // in Java.
            return native_getVaultSettingsTable(this.nativeRef);
        }

        private native TableViewModelIntf native_getVaultSettingsTable(long _nativeRef);

        @Override
        public VaultSettingsViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }

        private native VaultSettingsViewState native_getViewState(long _nativeRef);

        @Override
        public void setDelegate(VaultSettingsDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }

        private native void native_setDelegate(long _nativeRef, VaultSettingsDelegateIntf delegate);
    }
}
