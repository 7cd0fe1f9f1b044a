/*
 * Abstract view-model contract for the contact screen; its implementation here, CppProxy, forwards
 * every call to native code through a stored handle. Callers get an instance from createInstance
 * and read the current IncidentMessagingContactViewState. They can also select entries by id and
 * fetch commands for the back and action buttons. Handlers can be registered for state changes,
 * the country-code view, dismissal and label localization. activate, deactivate and cleanUp pass
 * lifecycle calls straight through, while releasing the native object is a separate step guarded
 * so it happens at most once per proxy.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class IncidentMessagingContactViewModelIntf {

    public abstract VMCommandIntf backButtonClickedCommand();

    public abstract VMCommandIntf getActionButtonClickedCommand();

    public abstract void selectItem(String id);

    public abstract IncidentMessagingContactViewState getViewState();

    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    public abstract void setShowCountryCodeViewHandler(VMEventHandlerIntf handler);

    public abstract void setDismissHandler(VMEventHandlerIntf handler);

    public abstract void setContactLabelLocalizationHandler(IncidentMessagingContactLabelLocalizationIntf handler);

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanUp();

    /**
     * The proxy class is private, so callers see only this abstract type.
     */
    public static IncidentMessagingContactViewModelIntf createInstance() {
        return CppProxy.createInstance();
    }

    @Keep
    private static final class CppProxy extends IncidentMessagingContactViewModelIntf {
        public static native IncidentMessagingContactViewModelIntf createInstance();

        /**
         * Opaque native handle passed as the first argument to every native_ method; it never
         * changes after construction.
         */
        private final long nativeRef;

        /**
         * Guards nativeDestroy. Both explicit destroy and finalize use it, and finalize can run on
         * the finalizer thread, hence the atomic flag.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so no proxy exists without a native object for its
            // forwarded calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet returns the old value, so the first call sees false and destroys. Any
            // later call, such as finalize after an explicit destroy, sees true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback for a proxy collected without an explicit destroy; the flag keeps the native
         * object from being released twice.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public VMCommandIntf backButtonClickedCommand() {
            // Each override passes nativeRef and its arguments through unchanged, and results come
            // back from native code as returned.
            return native_backButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_backButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getActionButtonClickedCommand() {
            return native_getActionButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getActionButtonClickedCommand(long _nativeRef);

        @Override
        public void selectItem(String id) {
            // The id is handed over as given; no lookup or check happens on the Java side.
            native_selectItem(this.nativeRef, id);
        }
        private native void native_selectItem(long _nativeRef, String id);

        @Override
        public IncidentMessagingContactViewState getViewState() {
            // The returned state object is built on the native side and reaches Java as a fully
            // formed IncidentMessagingContactViewState.
            return native_getViewState(this.nativeRef);
        }
        private native IncidentMessagingContactViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);

        @Override
        public void setShowCountryCodeViewHandler(VMEventHandlerIntf handler) {
            native_setShowCountryCodeViewHandler(this.nativeRef, handler);
        }
        private native void native_setShowCountryCodeViewHandler(long _nativeRef, VMEventHandlerIntf handler);

        @Override
        public void setDismissHandler(VMEventHandlerIntf handler) {
            native_setDismissHandler(this.nativeRef, handler);
        }
        private native void native_setDismissHandler(long _nativeRef, VMEventHandlerIntf handler);

        @Override
        public void setContactLabelLocalizationHandler(IncidentMessagingContactLabelLocalizationIntf handler) {
            // Gives native code an object it can call back to turn raw phone and email labels into
            // display text.
            native_setContactLabelLocalizationHandler(this.nativeRef, handler);
        }
        private native void native_setContactLabelLocalizationHandler(long _nativeRef, IncidentMessagingContactLabelLocalizationIntf handler);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanUp() {
            // Only forwards the call; unlike _djinni_private_destroy, it neither sets the
            // destroyed flag nor releases nativeRef.
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);
    }
}
