/*
 * Callback type for audio channel events. Java code subclasses it to receive
 * AudioChannelEventArgs, while CppProxy wraps a native observer so Java can invoke it, forwarding
 * each event together with the stored native pointer.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioChannelObserverIntf
{
    public abstract void audioChannelEventOccurred(@NonNull AudioChannelEventArgs data);

    // Java-side handle for an object owned by native code
    @Keep
    private static final class CppProxy extends AudioChannelObserverIntf
    {
        /**
         * At-most-once release flag shared by explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused, so the proxy never forwards to a null native object.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first caller flips the flag from false and frees the native object.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void audioChannelEventOccurred(AudioChannelEventArgs data)
        {
            // Hands the event args object to native code unchanged.
            native_audioChannelEventOccurred(nativeRef, data);
        }

        private native void native_audioChannelEventOccurred(long nativeRef, AudioChannelEventArgs data);
    }
}
