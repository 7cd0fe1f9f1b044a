/*
 * Declares the operations of an asynchronous player whose work is done natively: setup, frame and
 * audio rendering, playback control, state and mode queries, and user seeking. The private proxy
 * implements each abstract method by passing its stored native reference, plus the arguments, to a
 * matching private native method, so each proxy instance fronts one native reference. That
 * reference is freed at most once, through an explicit destroy or through finalization.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

// Java interface to the native AsyncProjectPlayer.
@Keep
public abstract class AsyncProjectPlayerIntf {
    /**
     * A width and height pair that is forwarded untouched, with no range check on either value in
     * Java.
     */
    public abstract void setupScale(int ww, int wh);
    public abstract boolean hasAudio();

    public abstract void start();

    /**
     * Returns a boolean result from native rendering, which AsyncProjectPlayer discards.
     */
    public abstract boolean render();
    public abstract boolean renderAudio();

    /**
     * The current, previous and requested states are read through separate native calls, so a
     * caller comparing them gets three independent reads that are not taken together atomically.
     */
    public abstract PlayerState state();
    public abstract PlayerState previousState();
    public abstract PlayerState requestedState();

    public abstract void pause();
    public abstract void resume();
    public abstract void stop();
    /**
     * close and cleanUp are separate steps, and AsyncProjectPlayer.closePlayer calls close first
     * and then cleanUp.
     */
    public abstract void close();
    public abstract void cleanUp();
    /**
     * seek takes a double like the one position returns, and no clamping to duration happens in
     * Java.
     */
    public abstract double duration();
    public abstract double position();
    public abstract void seek(double position);
    public abstract boolean isOpen();
    /**
     * beginUserSeek and endUserSeek are separate native calls with no pairing enforced in Java,
     * and isUserSeeking and resumeOnEndUserSeek are each read independently.
     */
    public abstract boolean isUserSeeking();
    public abstract void beginUserSeek();
    public abstract void endUserSeek();
    public abstract boolean resumeOnEndUserSeek();

    /**
     * The mode is one of ONCE, LOOPING or NOPLAYBACK, and it is read and written through the
     * native object.
     */
    public abstract PlayerMode mode();
    public abstract void setMode(PlayerMode m);
    @Keep
    private static final class CppProxy extends AsyncProjectPlayerIntf
    {
        /**
         * The native handle is fixed at construction, and each forwarding method passes it as the
         * first native argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero reference is rejected with a RuntimeException, so no proxy ever forwards
            // calls with a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old flag and sets the new one in a single atomic step. So when
            // explicit destruction and finalize both run, or two threads race, nativeDestroy is
            // called once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Releasing here covers proxies that were never destroyed explicitly, and the flag
            // makes this call a no-op after an earlier release.
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public boolean hasAudio()
        {
            return native_hasAudio(this.nativeRef);
        }
        private native boolean native_hasAudio(long nativeRef);
        @Override
        public void setupScale(int ww, int wh)
        {
            native_setupScale(this.nativeRef, ww, wh);
        }
        private native void native_setupScale(long nativeRef, int ww, int wh);
        @Override
        public void start()
        {
            native_start(this.nativeRef);
        }
        private native void native_start(long nativeRef);
        @Override
        public boolean render()
        {
            return native_render(this.nativeRef);
        }
        private native boolean native_render(long nativeRef);
        @Override
        public boolean renderAudio()
        {
            return native_renderAudio(this.nativeRef);
        }
        private native boolean native_renderAudio(long nativeRef);
        @Override
        public PlayerState state()
        {
            return native_state(this.nativeRef);
        }
        private native PlayerState native_state(long nativeRef);
        @Override
        public PlayerState previousState()
        {
            return native_previousState(this.nativeRef);
        }
        private native PlayerState native_previousState(long nativeRef);
        @Override
        public PlayerState requestedState()
        {
            return native_requestedState(this.nativeRef);
        }
        private native PlayerState native_requestedState(long nativeRef);
        @Override
        public void pause()
        {
            native_pause(this.nativeRef);
        }
        private native void native_pause(long nativeRef);
        @Override
        public void resume()
        {
            native_resume(this.nativeRef);
        }
        private native void native_resume(long nativeRef);
        @Override
        public void stop()
        {
            native_stop(this.nativeRef);
        }
        private native void native_stop(long nativeRef);
        @Override
        public void close()
        {
            native_close(this.nativeRef);
        }
        private native void native_close(long nativeRef);
        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long nativeRef);
        @Override
        public double duration()
        {
            return native_duration(this.nativeRef);
        }
        private native double native_duration(long nativeRef);
        @Override
        public double position()
        {
            return native_position(this.nativeRef);
        }
        private native double native_position(long nativeRef);
        @Override
        public void seek(double position)
        {
            native_seek(this.nativeRef, position);
        }
        private native void native_seek(long nativeRef, double position);
        @Override
        public boolean isOpen()
        {
            return native_isOpen(this.nativeRef);
        }
        private native boolean native_isOpen(long nativeRef);
        @Override
        public boolean isUserSeeking()
        {
            return native_isUserSeeking(this.nativeRef);
        }
        private native boolean native_isUserSeeking(long nativeRef);
        @Override
        public void beginUserSeek()
        {
            native_beginUserSeek(this.nativeRef);
        }
        private native void native_beginUserSeek(long nativeRef);
        @Override
        public void endUserSeek()
        {
            native_endUserSeek(this.nativeRef);
        }
        private native void native_endUserSeek(long nativeRef);
        @Override
        public boolean resumeOnEndUserSeek()
        {
            return native_resumeOnEndUserSeek(this.nativeRef);
        }
        private native boolean native_resumeOnEndUserSeek(long nativeRef);
        @Override
        public PlayerMode mode()
        {
            return native_mode(this.nativeRef);
        }
        private native PlayerMode native_mode(long nativeRef);
        @Override
        public void setMode(PlayerMode m)
        {
            native_setMode(this.nativeRef, m);
        }
        private native void native_setMode(long nativeRef, PlayerMode m);
    }
}
