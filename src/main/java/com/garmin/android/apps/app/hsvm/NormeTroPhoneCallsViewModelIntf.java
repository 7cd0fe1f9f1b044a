/*
 * Gives Java an abstract view model for a phone-calls page. Its nested CppProxy keeps a native
 * handle and forwards each method to a matching native method. The static getSingleton obtains the
 * instance from native code. Callers then fetch the page's widgets with getViewState, register for
 * change notices with setViewStateChangedHandler, and control the page's lifecycle with activate,
 * deactivate and cleanUp. Nothing here orders or guards those calls.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NormeTroPhoneCallsViewModelIntf {
    public abstract NormeTroPhoneCallsViewState getViewState();

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf viewStateChangedHandler);

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanUp();

    /**
     * Returns the native getSingleton result as is; this is the only Java path in this file to an
     * instance, since the proxy's constructor is private.
     */
    public static NormeTroPhoneCallsViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends NormeTroPhoneCallsViewModelIntf
    {
        /**
         * Native object handle; every instance method hands it to native code unchanged.
         */
        private final long nativeRef;
        /**
         * Starts false; getAndSet below makes the first destroy claim the release, so
         * nativeDestroy never runs twice for one proxy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front so no proxy exists that would pass zero into native
            // calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so with two racing callers exactly one sees false and calls
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Runs the same guarded destroy, so a proxy already destroyed explicitly is not
            // released again during finalization.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public NormeTroPhoneCallsViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native NormeTroPhoneCallsViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf viewStateChangedHandler)
        {
            native_setViewStateChangedHandler(this.nativeRef, viewStateChangedHandler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf viewStateChangedHandler);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        public static native NormeTroPhoneCallsViewModelIntf getSingleton();
    }
}
