/*
 * Abstract view model for the destination card, backed by a native object. getSingleton obtains
 * the shared instance from native code, and the private CppProxy forwards every call to a native
 * method together with its stored handle. Callers register a DestinationCardViewModelDelegateIntf
 * through setDelegate, read getViewState and the cancel and mute commands, and undo the
 * registration with clearDelegate. The native handle is released at most once, guarded by an
 * atomic flag, either through _djinni_private_destroy or from finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DestinationCardViewModelIntf {
    public abstract void activate();

    public abstract void cleanup();

    @NonNull
    public abstract VMCommandIntf getCancelButtonCommand();

    @NonNull
    public abstract VMCommandIntf getMuteButtonCommand();

    @NonNull
    public abstract DestinationCardViewState getViewState();

    public abstract void setDelegate(@NonNull DestinationCardViewModelDelegateIntf vMEventHandler);

    public abstract void deactivate();

    public abstract void clearDelegate();

    /** Static singleton accessor */
    public static DestinationCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends DestinationCardViewModelIntf
    {
        /**
         * Opaque native handle. The constructor guarantees it is non-zero, and it is passed
         * unchanged to every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no outside Java code can build a proxy. A zero handle is refused with a
         * RuntimeException, so no proxy wraps an absent native object.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the previous flag atomically. When an explicit destroy and
            // finalize race, or destroy is called twice, only the first caller runs nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * A fallback when the object is collected. Because of the flag, it does nothing native if
         * the handle was already destroyed.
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
        public VMCommandIntf getCancelButtonCommand()
        {
            return native_getCancelButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCancelButtonCommand(long _nativeRef);

        @Override
        public VMCommandIntf getMuteButtonCommand()
        {
            return native_getMuteButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getMuteButtonCommand(long _nativeRef);

        @Override
        public DestinationCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native DestinationCardViewState native_getViewState(long _nativeRef);

        @Override
        public void setDelegate(DestinationCardViewModelDelegateIntf vMEventHandler)
        {
            // Hands the delegate object and the handle to the native side. clearDelegate is the
            // matching removal.
            native_setDelegate(this.nativeRef, vMEventHandler);
        }
        private native void native_setDelegate(long _nativeRef, DestinationCardViewModelDelegateIntf vMEventHandler);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }

        private native void native_deactivate(long nativeRef);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }

        private native void native_clearDelegate(long nativeRef);

        /**
         * Implemented natively and bound by name; the outer getSingleton delegates here.
         */
        public static native DestinationCardViewModelIntf getSingleton();
    }
}
