/*
 * Applies the native-backed service pattern of DialogServiceIntf to a smaller API: showing and
 * dismissing the GPX file sharing dialog, plus setDelegate. getSingleton returns the instance from
 * native code. Each proxy method forwards its handle and arguments to a matching native method,
 * and setDelegate passes a GpxFileSharingDialogServiceDelegateIntf into the native side. There is
 * no removeDelegate here, unlike DialogServiceIntf.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GpxFileSharingDialogServiceIntf {
    public abstract void dismissGpxFileSharingDialog();

    public abstract void displayGpxFileSharingDialog();

    public abstract void setDelegate(GpxFileSharingDialogServiceDelegateIntf gpxFileSharingDialogDelegate);

    public static GpxFileSharingDialogServiceIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends GpxFileSharingDialogServiceIntf {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected with a RuntimeException; the nonzero branch stores the handle
         * and returns before the throw.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public static native GpxFileSharingDialogServiceIntf getSingleton();

        @Override
        public void dismissGpxFileSharingDialog() {
            native_dismissGpxFileSharingDialog(this.nativeRef);
        }

        private native void native_dismissGpxFileSharingDialog(long _nativeRef);

        @Override
        public void displayGpxFileSharingDialog() {
            native_displayGpxFileSharingDialog(this.nativeRef);
        }

        private native void native_displayGpxFileSharingDialog(long _nativeRef);

        /**
         * The delegate reference goes to native code unchanged, with no null check in Java.
         */
        @Override
        public void setDelegate(GpxFileSharingDialogServiceDelegateIntf gpxFileSharingDialogDelegate) {
            native_setDelegate(this.nativeRef, gpxFileSharingDialogDelegate);
        }

        private native void native_setDelegate(long _nativeRef, GpxFileSharingDialogServiceDelegateIntf gpxFileSharingDialogDelegate);

        /**
         * Calls nativeDestroy at most once, guarded by getAndSet on the destroyed flag; finalize
         * below goes through this same method.
         */
        public void _djinni_private_destroy() {
            boolean notYetDestroyed = !this.destroyed.getAndSet(true);
            if (notYetDestroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        private native void nativeDestroy(long _nativeRef);

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
