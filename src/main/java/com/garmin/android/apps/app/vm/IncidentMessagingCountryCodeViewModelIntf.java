/*
 * Wraps a country-code screen view model whose logic runs in native code. createInstance asks the
 * native library for an object, and each instance call forwards to a native method together with
 * the stored nativeRef handle. Callers read the current IncidentMessagingCountryCodeViewState and
 * fetch commands for the code-changed text and the save, skip and back actions. They also register
 * handlers for view-state changes and for the two dismiss events. The Java side keeps only the
 * handle and a destroyed flag, and it checks no order among activate, deactivate and cleanUp.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class IncidentMessagingCountryCodeViewModelIntf {

    /**
     * Delegates entirely to the native static method and caches nothing on the Java side, so each
     * call may yield a distinct object.
     */
    public static IncidentMessagingCountryCodeViewModelIntf createInstance()
    {
        return CppProxy.createInstance();
    }

    public abstract void activate();

    public abstract VMCommandIntf backButtonClickedCommand();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract VMStringCommandIntf getCodeChangedCommand();

    public abstract VMCommandIntf getSaveButtonClickedCommand();

    public abstract VMCommandIntf getSkipButtonClickedCommand();

    public abstract IncidentMessagingCountryCodeViewState getViewState();

    public abstract void setDismissToConfigurationHandler(VMEventHandlerIntf handler);

    public abstract void setDismissToContactHandler(VMEventHandlerIntf handler);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    @Keep
    private static final class CppProxy extends IncidentMessagingCountryCodeViewModelIntf
    {
        /**
         * Opaque handle to the native object. Every forwarding method passes it as the first
         * argument, and zero is rejected at construction.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true once, so nativeDestroy runs at most once across an
         * explicit destroy and finalization combined.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would give every later native call no target, so construction fails
            // fast instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native IncidentMessagingCountryCodeViewModelIntf createInstance();

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet reads the old value and stores true atomically. If two threads, or a
            // thread and the finalizer, race here, only the one that sees false releases the
            // native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is collected. If an explicit destroy
            // already ran, the flag turns this call into a no-op.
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
        public VMCommandIntf backButtonClickedCommand()
        {
            return native_backButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_backButtonClickedCommand(long _nativeRef);

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public VMStringCommandIntf getCodeChangedCommand()
        {
            return native_getCodeChangedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getCodeChangedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSaveButtonClickedCommand()
        {
            return native_getSaveButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSaveButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSkipButtonClickedCommand()
        {
            return native_getSkipButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSkipButtonClickedCommand(long _nativeRef);

        @Override
        public IncidentMessagingCountryCodeViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native IncidentMessagingCountryCodeViewState native_getViewState(long _nativeRef);

        @Override
        public void setDismissToConfigurationHandler(VMEventHandlerIntf intf)
        {
            // The handler goes straight to native code; this proxy keeps no field referring to it.
            native_setDismissToConfigurationHandler(this.nativeRef, intf);
        }
        private native void native_setDismissToConfigurationHandler(long _nativeRef, VMEventHandlerIntf intf);

        @Override
        public void setDismissToContactHandler(VMEventHandlerIntf intf)
        {
            native_setDismissToContactHandler(this.nativeRef, intf);
        }
        private native void native_setDismissToContactHandler(long _nativeRef, VMEventHandlerIntf intf);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf intf)
        {
            native_setViewStateChangedHandler(this.nativeRef, intf);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf intf);
    }
}
