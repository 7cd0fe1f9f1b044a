/*
 * Native-backed view model for a single permission request screen. Callers read getViewState for
 * the elements to show, forward the permission and skip button taps, and attach a
 * PermissionsViewModelDelegateIntf through setDelegate, whose callbacks ask for a permission and
 * report completion. clearDelegate is the counterpart that detaches it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class PermissionsViewModelIntf {
    public abstract void clearDelegate();

    public abstract PermissionsViewState getViewState();

    public abstract void permissionButtonTapped();

    public abstract void setDelegate(PermissionsViewModelDelegateIntf permissionsViewModelDelegateIntf);

    public abstract void skipButtonTapped();

    /**
     * Wraps a native handle; every method passes nativeRef together with any argument to native
     * code.
     */
    @Keep
    private static final class CppProxy extends PermissionsViewModelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native PermissionsViewState native_getViewState(long nativeRef);

        private native void native_permissionButtonTapped(long nativeRef);

        private native void native_setDelegate(long nativeRef, PermissionsViewModelDelegateIntf permissionsViewModelDelegateIntf);

        private native void native_skipButtonTapped(long nativeRef);

        /**
         * A zero handle is rejected because every forwarded call would otherwise carry 0.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // Atomic check and set, so nativeDestroy runs at most once even if several threads or
            // finalize call in.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public PermissionsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        @Override
        public void setDelegate(PermissionsViewModelDelegateIntf delegate) {
            // The Java delegate object itself is handed to native code.
            native_setDelegate(this.nativeRef, delegate);
        }

        @Override
        public void clearDelegate() {
            // Detaches the delegate set by setDelegate.
            native_clearDelegate(this.nativeRef);
        }

        @Override
        public void permissionButtonTapped() {
            native_permissionButtonTapped(this.nativeRef);
        }

        @Override
        public void skipButtonTapped() {
            native_skipButtonTapped(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the handle on collection if it was not already released explicitly.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
