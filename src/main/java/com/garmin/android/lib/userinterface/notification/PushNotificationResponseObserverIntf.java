package com.garmin.android.lib.userinterface.notification;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer that receives the user's responses to push notifications.
 * NOTE: This is a class of abstract methods (pure virtuals) so that
 *       different platforms can just inherit in the idiomatic way and work seamlessly.
 */
@Keep
public abstract class PushNotificationResponseObserverIntf {
    /**
     * Handle the response to a notification.
     * This callback passes an item uniquely identifying the notification and
     * the metadata if present to the callback.
     *
     * @param notificationId Id of the notification.
     * @param responseText Response text.
     * @param metadata Key Value pairs.
     */
    public abstract void notificationResponseReceived(String notificationId, String responseText, HashMap<String, String> metadata);

    /**
     * Java handle for an observer implemented natively; calls made on it are forwarded to the
     * native object behind nativeRef.
     */
    @Keep
    private static final class CppProxy extends PushNotificationResponseObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * A zero reference would point at no native object, so construction fails at once instead
         * of crashing later in native code.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic flag guarantees nativeDestroy runs at most once, whether triggered
            // explicitly or by finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native observer if nobody destroyed it explicitly; a no-op otherwise.
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void notificationResponseReceived(String notificationId, String responseText, HashMap<String, String> metadata)
        {
            // Forwards to the native observer; the metadata map crosses the boundary as a HashMap
            // of strings.
            native_notificationResponseReceived(this.nativeRef, notificationId, responseText, metadata);
        }
        private native void native_notificationResponseReceived(long nativeRef, String notificationId, String responseText, HashMap<String,String> metadata);
    }
}
