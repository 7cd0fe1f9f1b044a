/*
 * Exposes notification-access permission checks whose logic lives in native code: the abstract
 * methods are served by a private proxy that forwards each call, together with a stored native
 * handle, to a native method. getSingleton obtains the instance from native code. The proxy
 * rejects a zero handle and releases its native object once, either on an explicit destroy or at
 * finalization.
 */
package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used to manage permissions associated with the Garmin Notification Control Service (GNCS)
 */
@Keep
public abstract class GncsPermissionsIntf {

    /**
     * Returns whether a notification access request is allowed.
     */
    public abstract boolean allowNotificationAccessRequest();

    /**
     * Blocks future notification access requests.
     */
    public abstract void blockNotificationAccessRequests();

    /**
     * Returns an interface to the GNCS permissions management singleton
     */
    public static GncsPermissionsIntf getSingleton() {
        // The instance is created on the native side, since the proxy constructor is private.
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends GncsPermissionsIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused so no proxy exists without a native object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller see false, so nativeDestroy runs once even if
            // destroy and finalize both run or threads race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean allowNotificationAccessRequest() {
            // The stored handle tells native code which object the call belongs to.
            return native_allowNotificationAccessRequest(this.nativeRef);
        }
        private native boolean native_allowNotificationAccessRequest(long _nativeRef);

        @Override
        public void blockNotificationAccessRequests() {
            native_blockNotificationAccessRequests(this.nativeRef);
        }
        private native void native_blockNotificationAccessRequests(long _nativeRef);

        public static native GncsPermissionsIntf getSingleton();
    }
}
