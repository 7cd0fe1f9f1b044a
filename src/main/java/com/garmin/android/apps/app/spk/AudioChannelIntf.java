/*
 * Abstract control surface for one audio channel: observer registration, state queries, transport
 * commands such as play, pause, stop, restart and play next, and queue edits by AudioSource or
 * audio id. The CppProxy subclass holds a native pointer and forwards each call, with that pointer
 * prepended, to a matching native method, so the behaviour lives on the native side. Channels are
 * obtained from AudioControllerIntf.getAudioChannel, and their events come back through
 * AudioChannelObserverIntf. The forwarding methods do not check the destroyed flag, so callers
 * must not use a proxy after it has been destroyed.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioChannelIntf {
    /**
     * Registered observers receive AudioChannelEventArgs through audioChannelEventOccurred.
     */
    public abstract void addObserver(@NonNull AudioChannelObserverIntf obs);

    public abstract void removeObserver(@NonNull AudioChannelObserverIntf obs);

    /**
     * Returns an AudioContext bundling state, substate, the current audio id and token, and an
     * optional position in milliseconds.
     */
    @NonNull
    public abstract AudioContext getContext();

    /**
     * Gives only the ChannelState, without the substate and identifiers that getContext adds.
     */
    @NonNull
    public abstract ChannelState getState();

    public abstract void pause();

    public abstract void play();

    public abstract void playNext();

    public abstract void stop();

    public abstract void restart();

    public abstract void ignoreSource(@NonNull AudioSource audioSource);

    public abstract void playSource(@NonNull AudioSource audioSource);

    /**
     * Removes by audio id, while the other queue methods take an AudioSource.
     */
    public abstract void dequeue(@NonNull String audioId);

    public abstract void enqueue(@NonNull AudioSource audioSource);

    /**
     * The audioId identifies an entry already in the channel, which serves as the anchor for the
     * new source.
     */
    public abstract void enqueueAfter(@NonNull AudioSource audioSource, @NonNull String audioId);

    public abstract void replaceEnqueued(@NonNull AudioSource audioSource);

    public abstract void clearEnqueued();

    public abstract void replaceAll(@NonNull AudioSource audioSource);

    public abstract void clearAll();

    /**
     * Targets the source by its token rather than its audio id.
     */
    public abstract void setInterruptMethodForSourceWithToken(@NonNull String desiredAudioToken,
                                                              @NonNull AudioInterruptionMethod interruptMethod);

    // Java-side handle for an object owned by native code
    @Keep
    private static final class CppProxy extends AudioChannelIntf {
        /**
         * Guards nativeDestroy so the native object is released at most once, even if an explicit
         * destroy and finalize run on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Address of the native object; every forwarding call passes it first so native code can
         * find its target.
         */
        private final long nativeRef;

        /**
         * Private constructor, so proxies are created from native code through JNI, which can call
         * private members.
         */
        private CppProxy(long nativeRef) {
            // Zero would be a null native pointer; rejecting it here means every later native call
            // receives a non-zero address.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet(true) returns the previous value, so only the first caller sees false and
         * calls nativeDestroy; any later call does nothing.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the native object when the garbage collector finalizes the proxy; if
            // destroy was already called, the flag makes this a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(AudioChannelObserverIntf obs) {
            // Like every method below, this forwards to a private native method with nativeRef
            // prepended; the destroyed flag is not consulted.
            native_addObserver(nativeRef, obs);
        }

        private native void native_addObserver(long nativeRef, AudioChannelObserverIntf obs);

        @Override
        public void removeObserver(AudioChannelObserverIntf obs) {
            native_removeObserver(nativeRef, obs);
        }

        private native void native_removeObserver(long nativeRef, AudioChannelObserverIntf obs);

        @Override
        public AudioContext getContext() {
            // The AudioContext object is built by native code and returned unchanged.
            return native_getContext(nativeRef);
        }

        private native AudioContext native_getContext(long nativeRef);

        @Override
        public ChannelState getState() {
            return native_getState(nativeRef);
        }

        private native ChannelState native_getState(long nativeRef);

        @Override
        public void pause() {
            native_pause(nativeRef);
        }

        private native void native_pause(long nativeRef);

        @Override
        public void play() {
            native_play(nativeRef);
        }

        private native void native_play(long nativeRef);

        @Override
        public void playNext() {
            native_playNext(nativeRef);
        }

        private native void native_playNext(long nativeRef);

        @Override
        public void stop() {
            native_stop(nativeRef);
        }

        private native void native_stop(long nativeRef);

        @Override
        public void restart() {
            native_restart(nativeRef);
        }

        private native void native_restart(long nativeRef);

        @Override
        public void ignoreSource(AudioSource audioSource) {
            native_ignoreSource(nativeRef, audioSource);
        }

        private native void native_ignoreSource(long nativeRef, AudioSource audioSource);

        @Override
        public void playSource(AudioSource audioSource) {
            native_playSource(nativeRef, audioSource);
        }

        private native void native_playSource(long nativeRef, AudioSource audioSource);

        @Override
        public void dequeue(String audioId) {
            native_dequeue(nativeRef, audioId);
        }

        private native void native_dequeue(long nativeRef, String audioId);

        @Override
        public void enqueue(AudioSource audioSource) {
            native_enqueue(nativeRef, audioSource);
        }

        private native void native_enqueue(long nativeRef, AudioSource audioSource);

        @Override
        public void enqueueAfter(AudioSource audioSource, String audioId) {
            // Argument order is kept: the new source first, then the anchor audio id.
            native_enqueueAfter(nativeRef, audioSource, audioId);
        }

        private native void native_enqueueAfter(long nativeRef, AudioSource audioSource, String audioId);

        @Override
        public void replaceEnqueued(AudioSource audioSource) {
            native_replaceEnqueued(nativeRef, audioSource);
        }

        private native void native_replaceEnqueued(long nativeRef, AudioSource audioSource);

        @Override
        public void clearEnqueued() {
            native_clearEnqueued(nativeRef);
        }

        private native void native_clearEnqueued(long nativeRef);

        @Override
        public void replaceAll(AudioSource audioSource) {
            native_replaceAll(nativeRef, audioSource);
        }

        private native void native_replaceAll(long nativeRef, AudioSource audioSource);

        @Override
        public void clearAll() {
            native_clearAll(nativeRef);
        }

        private native void native_clearAll(long nativeRef);

        @Override
        public void setInterruptMethodForSourceWithToken(String desiredAudioToken,
                                                         AudioInterruptionMethod interruptMethod) {
            native_setInterruptMethodForSourceWithToken(nativeRef, desiredAudioToken, interruptMethod);
        }

        private native void native_setInterruptMethodForSourceWithToken(long nativeRef, String desiredAudioToken,
                                                                        AudioInterruptionMethod interruptMethod);
    }
}
