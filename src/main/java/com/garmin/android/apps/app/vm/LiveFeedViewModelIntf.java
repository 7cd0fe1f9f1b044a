/*
 * Gives Java a handle on the native live feed view model, which reports back through the
 * LiveFeedViewDelegateIntf given to setDelegate. createInstance yields a CppProxy around a nonzero
 * native handle. Each method passes that handle and its arguments, such as the preferred device
 * id, the live preview controller or the userInitiated flag, to a native counterpart. The native
 * object is freed at most once, either explicitly or from finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.video.LivePreviewControllerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LiveFeedViewModelIntf {
    public abstract void activate();

    public abstract void cleanUp();

    /**
     * userInitiated is passed through unchanged; what it changes is decided in native code.
     */
    public abstract void deactivate(boolean userInitiated);

    /**
     * The delegate is handed to native code, and the proxy keeps no Java reference to it.
     */
    public abstract void setDelegate(LiveFeedViewDelegateIntf delegate);

    public abstract void setLivePreviewController(LivePreviewControllerIntf livePreviewController);

    public abstract void setPreferredDeviceId(String deviceId);

    public abstract void wiFiPermissionRequestDenied();

    public static LiveFeedViewModelIntf createInstance() {
        return LiveFeedViewModelIntf.CppProxy.createInstance();
    }

    // Forwards every call to the native view model referenced by nativeRef.
    @Keep
    private static final class CppProxy extends LiveFeedViewModelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef, boolean userInitiated);

        private native void native_setDelegate(long nativeRef, LiveFeedViewDelegateIntf delegate);

        private native void native_setLivePreviewController(long nativeRef, LivePreviewControllerIntf livePreviewController);

        private native void native_setPreferredDeviceId(long nativeRef, String deviceId);

        private native void native_wiFiPermissionRequestDenied(long nativeRef);

        public static native LiveFeedViewModelIntf createInstance();

        /**
         * Only native code, through the static native createInstance, calls this private
         * constructor; zero is rejected so that no proxy forwards a zero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * getAndSet lets only the first call, whether explicit or from finalize, reach
         * nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public void setDelegate(LiveFeedViewDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }

        public void setLivePreviewController(LivePreviewControllerIntf livePreviewController) {
            native_setLivePreviewController(this.nativeRef, livePreviewController);
        }

        public void setPreferredDeviceId(String deviceId) {
            native_setPreferredDeviceId(this.nativeRef, deviceId);
        }

        public void wiFiPermissionRequestDenied() {
            native_wiFiPermissionRequestDenied(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void deactivate(boolean userInitiated) {
            native_deactivate(this.nativeRef, userInitiated);
        }

        /**
         * Runs on the garbage collector's finalizer thread, which is why the destroy flag is
         * atomic.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
