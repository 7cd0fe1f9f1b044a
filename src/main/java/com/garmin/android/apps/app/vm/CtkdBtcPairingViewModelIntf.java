/*
 * Exposes a pairing-screen view model implemented in native code, through an abstract Java
 * contract and a private CppProxy that forwards every call with its native handle. createInstance
 * obtains an instance from a native factory. Instead of a delegate object, callers pass
 * VMEventHandlerIntf handlers to setViewStateChangedHandler and setOpenAppSettingsHandler, then
 * read CtkdBtcPairingViewState and the help, settings and cancel commands. activate and deactivate
 * bracket use, and onBackPressed returns the native result. cleanup is a separate forwarded call,
 * while the native object itself is released at most once, on explicit destroy or on finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CtkdBtcPairingViewModelIntf {

    public abstract void activate();

    public abstract void cleanup();

    public abstract VMCommandIntf getCancelCommand();

    public abstract VMCommandIntf getHelpButtonClickedCommand();

    public abstract CtkdBtcPairingViewState getPairingViewState();

    public abstract VMCommandIntf getSettingsButtonClickedCommand();

    public abstract void setOpenAppSettingsHandler(VMEventHandlerIntf vMEventHandlerIntf);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf vMEventHandlerIntf);

    /**
     * The Java side adds no logic: the boolean is whatever the native implementation returns.
     */
    public abstract boolean onBackPressed();

    public abstract void deactivate();

    /**
     * Static factory that forwards to the native createInstance declared on the proxy. It needs no
     * existing instance.
     */
    public static CtkdBtcPairingViewModelIntf createInstance() {
        return CppProxy.createInstance();
    }

    /**
     * Keep stops code shrinking from removing or renaming this class and its native methods, which
     * are bound by name. Each public method only forwards nativeRef and its arguments and returns
     * the native result.
     */
    @Keep
    private static final class CppProxy extends CtkdBtcPairingViewModelIntf {
        /**
         * Records that nativeDestroy has been started, so later destroy calls do nothing.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native CtkdBtcPairingViewModelIntf createInstance();

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMCommandIntf native_getCancelCommand(long nativeRef);

        private native VMCommandIntf native_getHelpButtonClickedCommand(long nativeRef);

        private native CtkdBtcPairingViewState native_getPairingViewState(long nativeRef);

        private native VMCommandIntf native_getSettingsButtonClickedCommand(long nativeRef);

        private native boolean native_onBackPressed(long nativeRef);

        private native void native_setOpenAppSettingsHandler(long nativeRef, VMEventHandlerIntf vMEventHandlerIntf);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf vMEventHandlerIntf);

        /**
         * Rejects a zero handle with RuntimeException, so the forwarding methods never hand zero
         * to native code.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * getAndSet reads and sets the flag in one atomic step, so only the first of repeated or
         * racing calls releases the native object.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs destroy when the proxy is garbage collected, covering callers that never destroyed
         * it explicitly; the superclass finalize still runs afterwards.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public CtkdBtcPairingViewState getPairingViewState() {
            return native_getPairingViewState(this.nativeRef);
        }

        public void setOpenAppSettingsHandler(VMEventHandlerIntf openAppSettings) {
            native_setOpenAppSettingsHandler(this.nativeRef, openAppSettings);
        }

        public void setViewStateChangedHandler(VMEventHandlerIntf viewStateChanged) {
            native_setViewStateChangedHandler(this.nativeRef, viewStateChanged);
        }

        public VMCommandIntf getHelpButtonClickedCommand() {
            return native_getHelpButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getSettingsButtonClickedCommand() {
            return native_getSettingsButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getCancelCommand() {
            return native_getCancelCommand(this.nativeRef);
        }

        public boolean onBackPressed() {
            return native_onBackPressed(this.nativeRef);
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        public void cleanup() {
            native_cleanup(this.nativeRef);
        }
    }
}
