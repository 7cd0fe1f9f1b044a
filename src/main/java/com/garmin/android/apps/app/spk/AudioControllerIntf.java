/*
 * Audio controller that owns the audio channels. getSingleton obtains the instance from native
 * code, getAudioChannel hands out a channel per AudioChannelType, and the app reports foreground
 * and background transitions, which sit alongside the media playback permission query. Observers
 * receive interruption state changes and controller notifications through
 * AudioControllerObserverIntf. CppProxy forwards each instance method to native code with its
 * stored pointer.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioControllerIntf
{
    public abstract void addObserver(@NonNull AudioControllerObserverIntf obs);

    public abstract void removeObserver(@NonNull AudioControllerObserverIntf obs);

    /**
     * Nullable, so callers must check the result before using the channel.
     */
    @Nullable
    public abstract AudioChannelIntf getAudioChannel(@NonNull AudioChannelType channelType);

    public abstract void appEnteredForeground();

    public abstract void appEnteredBackground();

    public abstract boolean isMediaPlaybackAllowed();

    /**
     * Plays at controller level, without first picking a channel as AudioChannelIntf.playSource
     * requires.
     */
    public abstract void playSource(@NonNull AudioSource audioSource);
    /**
     * Returns singleton object.
     */
    @NonNull
    public static AudioControllerIntf getSingleton()
    {
        // Delegates to the static native method in CppProxy, which returns an AudioControllerIntf
        // built by native code.
        return CppProxy.getSingleton();
    }

    // Java-side handle for an object owned by native code
    @Keep
    private static final class CppProxy extends AudioControllerIntf
    {
        /**
         * Makes sure nativeDestroy runs at most once across destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // Rejects a null native pointer before any call can forward it.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first call sees false from getAndSet and frees the native controller.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            // Frees the native side at garbage collection if no explicit destroy happened first.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(AudioControllerObserverIntf obs)
        {
            native_addObserver(nativeRef, obs);
        }

        private native void native_addObserver(long nativeRef, AudioControllerObserverIntf obs);

        @Override
        public void removeObserver(AudioControllerObserverIntf obs)
        {
            native_removeObserver(nativeRef, obs);
        }

        private native void native_removeObserver(long nativeRef, AudioControllerObserverIntf obs);

        @Override
        public AudioChannelIntf getAudioChannel(AudioChannelType channelType)
        {
            // The channel proxy comes from native code and may be null.
            return native_getAudioChannel(nativeRef, channelType);
        }

        private native AudioChannelIntf native_getAudioChannel(long nativeRef, AudioChannelType channelType);

        @Override
        public void appEnteredForeground()
        {
            native_appEnteredForeground(nativeRef);
        }

        private native void native_appEnteredForeground(long nativeRef);

        @Override
        public void appEnteredBackground()
        {
            native_appEnteredBackground(nativeRef);
        }

        private native void native_appEnteredBackground(long nativeRef);

        @Override
        public boolean isMediaPlaybackAllowed()
        {
            // The boolean is decided entirely on the native side.
            return native_isMediaPlaybackAllowed(nativeRef);
        }

        private native boolean native_isMediaPlaybackAllowed(long nativeRef);

        @Override
        public void playSource(AudioSource audioSource)
        {
            native_playSource(nativeRef, audioSource);
        }

        private native void native_playSource(long nativeRef, AudioSource audioSource);

        /**
         * Static native method: it needs no nativeRef, because it produces the controller rather
         * than acting on one.
         */
        public static native AudioControllerIntf getSingleton();
    }
}
