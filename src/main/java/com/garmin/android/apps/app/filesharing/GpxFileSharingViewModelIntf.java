/*
 * Singleton view model proxy. setDelegate registers the GpxFileSharingViewModelDelegateIntf that
 * receives shareFile calls, activate and deactivate mark the active period, and getShareCommand
 * returns the command the UI runs. Every method forwards to native code with the stored handle
 * after asserting that the proxy has not been released.
 */
package com.garmin.android.apps.app.filesharing;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native GPX file-sharing view model: while active it hands the delegate the
 * file to share, and its share command reports that the share sheet was shown.
 */
@Keep
@SuppressWarnings("ALL")
public abstract class GpxFileSharingViewModelIntf {
    public abstract void activate();

    public abstract void deactivate();

    /**
     * Marked Nullable, so null is accepted and forwarded to native code as it is.
     */
    public abstract void setDelegate(@Nullable GpxFileSharingViewModelDelegateIntf delegate);

    @NonNull
    public abstract VMCommandIntf getShareCommand();

    @NonNull
    public static GpxFileSharingViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends GpxFileSharingViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The previous flag value decides whether to release, so nativeDestroy runs once even
            // when the finalizer follows an explicit destroy.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native GpxFileSharingViewModelIntf getSingleton();

        @Override
        public void activate()
        {
            // The same guard as in every method here; it is enforced only when assertions are
            // enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void setDelegate(@Nullable GpxFileSharingViewModelDelegateIntf delegate)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The delegate goes to native code; the proxy stores no Java reference to it.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, GpxFileSharingViewModelDelegateIntf delegate);

        @Override
        @NonNull
        public VMCommandIntf getShareCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The command object comes from native code on each call; nothing is cached on the
            // Java side.
            return native_getShareCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getShareCommand(long _nativeRef);
    }
}
