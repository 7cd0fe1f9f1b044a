/*
 * Observer for player events: each callback carries the AudioPlayerEvent together with the
 * AudioSource it concerns. Java subclasses are registered with AudioPlayerIntf.addObserver, while
 * CppProxy lets Java call a native observer by forwarding both arguments with its stored pointer.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioPlayerObserverIntf
{
    public abstract void audioPlayerEventOccurred(@NonNull AudioPlayerEvent event,
                                                  @NonNull AudioSource associatedAudioSource);

    // Java-side handle for an object owned by native code
    @Keep
    private static final class CppProxy extends AudioPlayerObserverIntf
    {
        /**
         * At-most-once release flag shared by destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused, so no callback is forwarded to a null native object.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first caller sees false from getAndSet and frees the native observer.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            // Frees the native side at garbage collection; an earlier explicit destroy makes this
            // a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void audioPlayerEventOccurred(AudioPlayerEvent event, AudioSource associatedAudioSource)
        {
            // Both the event and its source are passed through to native code unchanged.
            native_audioPlayerEventOccurred(nativeRef, event, associatedAudioSource);
        }

        private native void native_audioPlayerEventOccurred(long nativeRef, AudioPlayerEvent event,
                                                            AudioSource associatedAudioSource);
    }
}
