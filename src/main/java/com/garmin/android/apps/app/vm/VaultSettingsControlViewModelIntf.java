/*
 * Makes the Vault settings control view model available to Java as an abstract API, implemented by
 * the nested CppProxy, which forwards every call to a native object identified by a long handle.
 * Callers get the instance from getSingleton, register the back, subscription-setup and
 * phase-change handlers with the setters, and then drive it with activate, deactivate and cleanup.
 * They read the current phase, the back command and the view state through the getters. The proxy
 * frees its native object exactly once, either when destroy is called explicitly or when the
 * garbage collector finalizes the proxy.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for Vault settings control
 */
@Keep
public abstract class VaultSettingsControlViewModelIntf
{
    public abstract void activate();

    public abstract void cleanup();

    public abstract void deactivate();

    public abstract VMCommandIntf getBackPressedCommand();

    public abstract VaultSettingPhase getCurrentPhase();

    public abstract VaultSettingsControlViewState getViewState();

    public abstract void setNavigateBackHandler(VMEventHandlerIntf navigateBack);

    public abstract void setNavigateDeviceSubscriptionSetupHandler(VMEventHandlerIntf navigateDeviceSubscriptionSetup);

    public abstract void setNavigateSubscriptionSetupHandler(VMEventHandlerIntf navigateSubscriptionSetup);

    public abstract void setPhaseChangedHandler(VMEventHandlerIntf phaseChanged);

    /**
     * Returns whatever instance the native static factory supplies; nothing is cached on the Java
     * side.
     */
    public static VaultSettingsControlViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VaultSettingsControlViewModelIntf
    {
        /**
         * Opaque native handle passed as the first argument to every native_ method; it is fixed
         * for the object's lifetime and is never zero, because the constructor enforces that.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy so it runs at most once, even when _djinni_private_destroy is
         * called explicitly and again from finalize, or from two threads at once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances come from the native getSingleton rather than from Java callers; a
         * zero handle throws a RuntimeException before any field is set.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public static native VaultSettingsControlViewModelIntf getSingleton();

        /**
         * getAndSet returns the old flag while setting it to true, so only the first caller sees
         * false and releases the native object; every later call does nothing.
         */
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object when the proxy is garbage collected, unless an explicit destroy
         * already did.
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
        public VMCommandIntf getBackPressedCommand()
        {
            return native_getBackPressedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getBackPressedCommand(long _nativeRef);

        @Override
        public VaultSettingPhase getCurrentPhase()
        {
            return native_getCurrentPhase(this.nativeRef);
        }

        private native VaultSettingPhase native_getCurrentPhase(long _nativeRef);

        @Override
        public VaultSettingsControlViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }

        private native VaultSettingsControlViewState native_getViewState(long _nativeRef);

        @Override
        public void setNavigateBackHandler(VMEventHandlerIntf navigateBack)
        {
            // Each handler setter passes the handler straight to the native object together with
            // this proxy's handle; the Java proxy keeps no reference to the handler itself.
            native_setNavigateBackHandler(this.nativeRef, navigateBack);
        }

        private native void native_setNavigateBackHandler(long _nativeRef, VMEventHandlerIntf navigateBack);

        @Override
        public void setNavigateDeviceSubscriptionSetupHandler(VMEventHandlerIntf navigateDeviceSubscriptionSetup)
        {
            native_setNavigateDeviceSubscriptionSetupHandler(this.nativeRef, navigateDeviceSubscriptionSetup);
        }

        private native void native_setNavigateDeviceSubscriptionSetupHandler(long _nativeRef, VMEventHandlerIntf navigateDeviceSubscriptionSetup);

        @Override
        public void setNavigateSubscriptionSetupHandler(VMEventHandlerIntf navigateSubscriptionSetup)
        {
            native_setNavigateSubscriptionSetupHandler(this.nativeRef, navigateSubscriptionSetup);
        }

        private native void native_setNavigateSubscriptionSetupHandler(long _nativeRef, VMEventHandlerIntf navigateSubscriptionSetup);

        @Override
        public void setPhaseChangedHandler(VMEventHandlerIntf phaseChanged)
        {
            native_setPhaseChangedHandler(this.nativeRef, phaseChanged);
        }

        private native void native_setPhaseChangedHandler(long _nativeRef, VMEventHandlerIntf phaseChanged);
    }
}
