package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used by host system to signal native code on the availability of new notifications
 */
@Keep
public abstract class SmartNotificationManagerIntf {

    /**
     * Register a listener for notification service requests made by connected devices
     *
     * @param listener The SmartNotificationRequestListener implementation to be notified when requests arrive
     */
    public abstract void registerControlPointListener(SmartNotificationRequestListener listener);

    /**
     * Signals a notification event.
     *
     * @param notification Description of new, modified, or removed notification received.
     */
    public abstract void notifyNotificationSource(SmartNotification notification);

    /**
     * Used in response to a client-side attribute request
     *
     * @param notificationAttributes A list of notification attributes (including notification UID and relevant attributes of the notification)
     *                               provided by the host system in response to a prior request
     */
    public abstract void notifyNotificationDataSource(SmartNotificationAttributesResponse notificationAttributes);

    /**
     * When a client device requests app attributes, indicate a response through this method
     *
     * @param appAttributesResponse The app attributes
     *                               provided by the host system in response to a prior app attributes request
     */
    public abstract void notifyAppDataSource(SmartNotificationAppAttributesResponse appAttributesResponse);

    /**
     * Returns the smart notification manager singleton
     */
    public static SmartNotificationManagerIntf getSingleton() {
        // The instance is created in native code and reached through CppProxy.getSingleton().
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SmartNotificationManagerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so every proxy holds a nonzero native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes the native release happen at most once, even if an explicit destroy
            // and the finalizer run on different threads.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object when no one called _djinni_private_destroy first. No method
         * may be called after destroy, since each still passes nativeRef.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerControlPointListener(SmartNotificationRequestListener listener) {
            // The listener is handed to native code unchecked. Null is not rejected on the Java
            // side.
            native_registerControlPointListener(this.nativeRef, listener);
        }
        private native void native_registerControlPointListener(long _nativeRef, SmartNotificationRequestListener listener);

        @Override
        public void notifyNotificationSource(SmartNotification notification) {
            // The notification is passed through unchanged. This Java side does not validate IDs,
            // flags or counts.
            native_notifyNotificationSource(this.nativeRef, notification);
        }
        private native void native_notifyNotificationSource(long _nativeRef, SmartNotification notification);

        @Override
        public void notifyNotificationDataSource(SmartNotificationAttributesResponse notificationAttributes) {
            // The response object, including its list, is passed by reference. The caller should
            // not change the list during this call.
            native_notifyNotificationDataSource(this.nativeRef, notificationAttributes);
        }
        private native void native_notifyNotificationDataSource(long _nativeRef, SmartNotificationAttributesResponse notificationAttributes);

        @Override
        public void notifyAppDataSource(SmartNotificationAppAttributesResponse appAttributesResponse) {
            // The app attributes response and its list are passed as given, with no null or empty
            // check here.
            native_notifyAppDataSource(this.nativeRef, appAttributesResponse);
        }
        private native void native_notifyAppDataSource(long _nativeRef, SmartNotificationAppAttributesResponse appAttributesResponse);

        /**
         * This is the native factory behind SmartNotificationManagerIntf.getSingleton().
         */
        public static native SmartNotificationManagerIntf getSingleton();
    }
}
