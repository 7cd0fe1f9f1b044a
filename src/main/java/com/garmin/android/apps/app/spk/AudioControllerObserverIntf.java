/*
 * Observer for the audio controller with two callbacks: one for changes in media interruption
 * notification state and one for AudioControllerNotificationEventArgs. Java subclasses are
 * registered through AudioControllerIntf.addObserver. CppProxy wraps a native observer so Java can
 * call it, forwarding each callback with its stored pointer and releasing that pointer at most
 * once, through destroy or finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioControllerObserverIntf
{
    /**
     * Receives the new state value directly rather than through an event args wrapper.
     */
    public abstract void mediaInterruptionNotificationStateChange(@NonNull MediaInterruptionNotificationState mediaInterruptState);

    public abstract void audioControllerNotificationEventOccurred(@NonNull AudioControllerNotificationEventArgs args);

    // Java-side handle for an object owned by native code
    @Keep
    private static final class CppProxy extends AudioControllerObserverIntf
    {
        /**
         * Shared by destroy and finalize so the native observer is freed at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused, so forwarded callbacks never target a null native object.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen once, even when destroy and finalize both run.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            // Covers proxies that were never explicitly destroyed; the flag turns a second release
            // into a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void mediaInterruptionNotificationStateChange(MediaInterruptionNotificationState mediaInterruptState)
        {
            // Forwards the state value to native code together with the stored pointer.
            native_mediaInterruptionNotificationStateChange(nativeRef, mediaInterruptState);
        }

        private native void native_mediaInterruptionNotificationStateChange(long nativeRef,
                MediaInterruptionNotificationState mediaInterruptState);

        @Override
        public void audioControllerNotificationEventOccurred(AudioControllerNotificationEventArgs args)
        {
            native_audioControllerNotificationEventOccurred(nativeRef, args);
        }

        private native void native_audioControllerNotificationEventOccurred(long nativeRef,
                AudioControllerNotificationEventArgs args);
    }
}
