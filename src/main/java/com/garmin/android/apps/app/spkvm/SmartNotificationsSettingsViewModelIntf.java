/*
 * Gives Java a handle on a view model that lives in native code. getSingleton returns the native
 * instance wrapped in the private CppProxy, which holds a native reference, and getViewState
 * forwards through that reference. The proxy frees its native object once, either on an explicit
 * _djinni_private_destroy or when the garbage collector finalizes it.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native smart-notifications settings view model; obtain it through getSingleton.
 */
@Keep
@SuppressWarnings("ALL")
public abstract class SmartNotificationsSettingsViewModelIntf {
    @NonNull
    public abstract SmartNotificationsSettingsViewState getViewState();

    @NonNull
    public static SmartNotificationsSettingsViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SmartNotificationsSettingsViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference has no native object behind it, so construction fails at once
            // instead of at the first native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous flag, so when an explicit destroy is followed by
            // finalize, only the first call sees false and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native SmartNotificationsSettingsViewModelIntf getSingleton();

        @Override
        @NonNull
        public SmartNotificationsSettingsViewState getViewState()
        {
            // This check runs only when assertions are enabled; the native call expects a
            // reference that has not been destroyed.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getViewState(this.nativeRef);
        }
        private native SmartNotificationsSettingsViewState native_getViewState(long _nativeRef);
    }
}
