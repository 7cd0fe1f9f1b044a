/*
 * Abstract view model for the device onboarding pre-scan page, backed by a native object that
 * createInstance obtains. The private CppProxy forwards activate, cleanup, deactivate,
 * getViewState and setPermissionRequestHandler to native methods together with its handle.
 * Permission requests go through a handler typed VMInt32EventHandlerIntf. The native object is
 * destroyed at most once, from _djinni_private_destroy or finalize, guarded by an atomic flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceOnboardingPreScanViewModelIntf {
    public abstract void activate();

    public abstract void cleanup();

    public abstract DeviceOnboardingPreScanViewState getViewState();

    public abstract void setPermissionRequestHandler(VMInt32EventHandlerIntf handler);

    public abstract void deactivate();

    /**
     * Delegates to the static native createInstance on CppProxy, which JNI binds by name.
     */
    public static DeviceOnboardingPreScanViewModelIntf createInstance() {
        return DeviceOnboardingPreScanViewModelIntf.CppProxy.createInstance();
    }

    @Keep
    private static final class CppProxy extends DeviceOnboardingPreScanViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejects a zero handle with a RuntimeException, so every proxy holds a live native
         * reference.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        public void _djinni_private_destroy() {
            // getAndSet(true) lets only the first of several destroy calls, explicit or from
            // finalize, reach nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Runs when the object is collected, as a fallback release. The flag keeps it from freeing
         * a handle that was already destroyed.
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

        public DeviceOnboardingPreScanViewState getViewState() {
            return this.native_getViewState(this.nativeRef);
        }

        public void setPermissionRequestHandler(VMInt32EventHandlerIntf vMEventHandler) {
            this.native_setPermissionRequestHandler(this.nativeRef, vMEventHandler);
        }

        public void deactivate() {
            this.native_deactivate(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        @NonNull
        private native DeviceOnboardingPreScanViewState native_getViewState(long nativeRef);

        private native void native_setPermissionRequestHandler(long nativeRef, VMInt32EventHandlerIntf handler);

        private native void native_deactivate(long nativeRef);

        @NonNull
        public static native DeviceOnboardingPreScanViewModelIntf createInstance();
    }
}
