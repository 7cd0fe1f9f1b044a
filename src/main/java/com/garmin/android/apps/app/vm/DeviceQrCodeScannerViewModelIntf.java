/*
 * Abstract view model for scanning a device QR code, backed by a native object that CreateInstance
 * obtains. The private CppProxy forwards each call with its handle. The UI registers a permission
 * handler and a view-state-changed handler, reads getViewState, and gets two commands:
 * getScanQRCodeButtonCommand and getQrScanEventCommand, the second typed VMStringCommandIntf.
 * State changes arrive through the generic VMEventHandlerIntf rather than a dedicated delegate
 * class. The handle is destroyed at most once, from _djinni_private_destroy or finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceQrCodeScannerViewModelIntf {
    public abstract void activate();

    public abstract void cleanup();

    public abstract VMStringCommandIntf getQrScanEventCommand();

    public abstract VMCommandIntf getScanQRCodeButtonCommand();

    public abstract DeviceQrCodeScannerViewState getViewState();

    public abstract void setPermissionRequestHandler(VMInt32EventHandlerIntf handler);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    public abstract void deactivate();

    /**
     * Capitalised CreateInstance, unlike createInstance on the pre-scan model. The static native
     * method on CppProxy is found by name, so renaming it without matching the native side breaks
     * the lookup.
     */
    public static DeviceQrCodeScannerViewModelIntf CreateInstance() {
        return DeviceQrCodeScannerViewModelIntf.CppProxy.CreateInstance();
    }

    @Keep
    private static final class CppProxy extends DeviceQrCodeScannerViewModelIntf {
        /**
         * Non-zero native handle, passed with every forwarded call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws a RuntimeException, so no proxy wraps an absent native object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        public void _djinni_private_destroy() {
            // The atomic getAndSet means that two destroy calls, or a destroy racing finalize,
            // free the native object only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * A release on collection, made harmless by the flag if the handle was already destroyed.
         */
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        public void activate() {
            this.native_activate(this.nativeRef);
        }

        public void cleanup() {
            this.native_cleanup(this.nativeRef);
        }

        public VMStringCommandIntf getQrScanEventCommand() {
            return this.native_getQrScanEventCommand(this.nativeRef);
        }

        public VMCommandIntf getScanQRCodeButtonCommand() {
            return this.native_getScanQRCodeButtonCommand(this.nativeRef);
        }

        public DeviceQrCodeScannerViewState getViewState() {
            return this.native_getViewState(this.nativeRef);
        }

        /**
         * The parameter name differs from the abstract declaration's handler, which doesn't matter
         * for the override; only the type does.
         */
        public void setPermissionRequestHandler(VMInt32EventHandlerIntf vMEventHandler) {
            this.native_setPermissionRequestHandler(this.nativeRef, vMEventHandler);
        }

        public void setViewStateChangedHandler(VMEventHandlerIntf vMEventHandler) {
            this.native_setViewStateChangedHandler(this.nativeRef, vMEventHandler);
        }

        public void deactivate() {
            this.native_deactivate(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        @NonNull
        private native VMStringCommandIntf native_getQrScanEventCommand(long nativeRef);

        @NonNull
        private native VMCommandIntf native_getScanQRCodeButtonCommand(long nativeRef);

        @NonNull
        private native DeviceQrCodeScannerViewState native_getViewState(long nativeRef);

        private native void native_setPermissionRequestHandler(long nativeRef, VMInt32EventHandlerIntf handler);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_deactivate(long nativeRef);

        @NonNull
        public static native DeviceQrCodeScannerViewModelIntf CreateInstance();
    }
}
