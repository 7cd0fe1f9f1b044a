/*
 * Exposes a notification settings view model whose logic lives in native code behind a handle. The
 * abstract class declares lifecycle calls, two click commands, a view-state getter and setters
 * that register event handlers. createInstance hands back a CppProxy obtained from a native
 * factory. Each proxy method forwards its arguments plus the stored nativeRef to a matching native
 * method. The proxy releases its native object at most once, through _djinni_private_destroy,
 * either when called directly or from finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NotificationSettingsViewModelIntf {
    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract void dismiss();

    public abstract VMCommandIntf getActionButtonClickedCommand();

    public abstract VMCommandIntf getBackButtonClickedCommand();

    public abstract NotificationSettingsViewState getViewState();

    public abstract void setBackHandler(VMEventHandlerIntf handler);

    public abstract void setDismissHandler(VMEventHandlerIntf handler);

    public abstract void setNotificationPermissionRequestHandler(VMEventHandlerIntf handler);

    public abstract void setToSettingsHandler(VMEventHandlerIntf handler);

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Forwards to the static native factory and returns whatever object it produces.
     */
    public static NotificationSettingsViewModelIntf createInstance() {
        return CppProxy.createInstance();
    }

    @Keep
    private static final class CppProxy extends NotificationSettingsViewModelIntf {
        /**
         * Flips to true on the first destroy, so every later destroy, whether explicit or from
         * finalize, skips nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Non-zero handle to the native object, passed as the first argument to every native call.
         */
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native void native_dismiss(long nativeRef);

        private native VMCommandIntf native_getActionButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

        private native NotificationSettingsViewState native_getViewState(long nativeRef);

        private native void native_setBackHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setDismissHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setNotificationPermissionRequestHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setToSettingsHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        /**
         * Static native factory that the outer createInstance forwards to.
         */
        public static native NotificationSettingsViewModelIntf createInstance();

        private CppProxy(long nativeRef) {
            // A zero handle is rejected with a RuntimeException, so every constructed proxy holds
            // a non-zero nativeRef.
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // getAndSet reads and sets the flag as one atomic step, so only the first caller sees
            // false and calls nativeDestroy. Repeated or concurrent calls do nothing.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs when the garbage collector finalizes the proxy. If destroy already ran, the flag
         * makes this call a no-op before super.finalize runs.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * This method and the ones after it keep no Java-side state. Each passes nativeRef and its
         * arguments straight to the native counterpart and returns that method's result.
         */
        public void activate() {
            native_activate(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        public void dismiss() {
            native_dismiss(this.nativeRef);
        }

        public VMCommandIntf getActionButtonClickedCommand() {
            return native_getActionButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getBackButtonClickedCommand() {
            return native_getBackButtonClickedCommand(this.nativeRef);
        }

        public NotificationSettingsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        /**
         * The handler setters pass the handler object to native code unchanged, alongside
         * nativeRef.
         */
        public void setBackHandler(VMEventHandlerIntf handler) {
            native_setBackHandler(this.nativeRef, handler);
        }

        public void setDismissHandler(VMEventHandlerIntf handler) {
            native_setDismissHandler(this.nativeRef, handler);
        }

        public void setNotificationPermissionRequestHandler(VMEventHandlerIntf handler) {
            native_setNotificationPermissionRequestHandler(this.nativeRef, handler);
        }

        public void setToSettingsHandler(VMEventHandlerIntf handler) {
            native_setToSettingsHandler(this.nativeRef, handler);
        }

        public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
    }
}
