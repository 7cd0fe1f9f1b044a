/*
 * Exposes a process-wide get and set for the push notification center by forwarding both static
 * calls to native methods on a private proxy class. The proxy also holds a native reference that
 * is released at most once, either explicitly or when finalized.
 */
package com.garmin.android.lib.userinterface.notification;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class PushNotificationCenterProviderIntf {
    public static PushNotificationCenterIntf get()
    {
        return CppProxy.get();
    }

    public static void set(PushNotificationCenterIntf in)
    {
        CppProxy.set(in);
    }

    @Keep
    private static final class CppProxy extends PushNotificationCenterProviderIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public static native PushNotificationCenterIntf get();
        public static native void set(PushNotificationCenterIntf in);
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so repeated or concurrent calls, including the
            // one from finalize, reach nativeDestroy at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
