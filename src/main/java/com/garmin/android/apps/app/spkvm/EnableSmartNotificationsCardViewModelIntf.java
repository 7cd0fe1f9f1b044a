/*
 * Exposes the enable-smart-notifications card view model to Java through an abstract class whose
 * private CppProxy forwards every call to native code with a stored handle. Callers get the shared
 * instance from getSingleton, attach a delegate, and read EnableSmartNotificationsCardViewState on
 * demand. Button presses reach the model as direct calls, helpTapped, enableTapped and
 * closeTapped, rather than as command objects as on the calling cards. The delegate's callback
 * takes no arguments, so a listener re-reads getViewState after it fires.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
/** interface EnableSmartNotificationsCardViewModelIntf */
public abstract class EnableSmartNotificationsCardViewModelIntf {

    /**
     * Accepts null; the value is passed to native code as given.
     */
    public abstract void setDelegate(@Nullable EnableSmartNotificationsCardDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract @NonNull
    EnableSmartNotificationsCardViewState getViewState();

    /**
     * Each tap method takes no arguments and returns nothing, so the caller sees any outcome only
     * through a later getViewState.
     */
    public abstract void helpTapped();

    public abstract void enableTapped();

    public abstract void closeTapped();

    public static @NonNull
    EnableSmartNotificationsCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    //--------------------------------------------------------------------------
    // Private implementation details.
    //--------------------------------------------------------------------------

    @Keep
    private static final class CppProxy extends EnableSmartNotificationsCardViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Instances come only from native code through this private constructor; a zero handle
            // is refused with a RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet guarantees nativeDestroy runs at most once even if called explicitly and
            // again from finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Frees the native peer on collection unless already freed.
            _djinni_private_destroy();
            super.finalize();
        }

        public void setDelegate(EnableSmartNotificationsCardDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, EnableSmartNotificationsCardDelegateIntf delegate);

        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        public EnableSmartNotificationsCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native EnableSmartNotificationsCardViewState native_getViewState(long _nativeRef);

        public void helpTapped()
        {
            native_helpTapped(this.nativeRef);
        }
        private native void native_helpTapped(long _nativeRef);

        public void enableTapped()
        {
            native_enableTapped(this.nativeRef);
        }
        private native void native_enableTapped(long _nativeRef);

        public void closeTapped()
        {
            native_closeTapped(this.nativeRef);
        }
        private native void native_closeTapped(long _nativeRef);

        public static native EnableSmartNotificationsCardViewModelIntf getSingleton();
    }
}
