/*
 * Defines the controls of a stream player and implements them in CppProxy, which sends each call,
 * together with a stored native reference, to a matching native method. A proxy can only be
 * created with a non-zero reference. The native object behind it is released once through
 * _djinni_private_destroy, called directly or from finalize. None of the forwarding methods checks
 * the destroyed flag, so after release they still pass the same reference.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class StreamPlayerIntf {
    public abstract void close();

    public abstract boolean hasAudio();

    public abstract boolean isOpen();

    /**
     * The source string, the int mode and the long flags are passed to native code unchanged.
     */
    public abstract void open(String url, int mode, long flags);

    public abstract void pause();

    public abstract double position();

    /**
     * Takes a StreamPlayerObserverIntf, whose methods cover opening, open errors, rendered frames,
     * state changes, invalidate requests and end of video. unregisterObserver takes the same
     * object back.
     */
    public abstract void registerObserver(StreamPlayerObserverIntf observer);

    /**
     * Both render and renderAudio return a boolean from the native side; StreamPlayer.render
     * ignores the video one.
     */
    public abstract boolean render();

    public abstract boolean renderAudio();

    public abstract void resume();

    /**
     * The monitor's frameRendered method takes a play position.
     */
    public abstract void setContinuityMonitor(StreamContinuityMonitorIntf monitor);

    public abstract void setupScale(int scaleWidth, int scaleHeight);

    public abstract void setupViewport(int viewportWidth, int viewportHeight);

    public abstract void start();

    public abstract PlayerState state();

    public abstract void stop();

    public abstract boolean supportsSphericalContent();

    public abstract void unregisterObserver(StreamPlayerObserverIntf observer);

    @Keep
    private static final class CppProxy extends StreamPlayerIntf {
        /**
         * Becomes true once the native object has been released, and only ever changes from false
         * to true.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Native reference, fixed at construction and never zero.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero reference is rejected, so every proxy refers to some native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller through, so nativeDestroy runs at most once,
            // even under an explicit call, finalize and concurrent callers together.
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object if nobody did so earlier; after an explicit destroy, the flag
         * makes this call do nothing.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void close() {
            // Closing the player does not set destroyed, so closing the player and releasing the
            // proxy are separate steps.
            native_close(this.nativeRef);
        }

        @Override
        public boolean hasAudio() {
            return native_hasAudio(this.nativeRef);
        }

        @Override
        public boolean isOpen() {
            return native_isOpen(this.nativeRef);
        }

        @Override
        public void open(String source, int mode, long flags) {
            native_open(this.nativeRef, source, mode, flags);
        }

        @Override
        public void pause() {
            native_pause(this.nativeRef);
        }

        @Override
        public double position() {
            return native_position(this.nativeRef);
        }

        @Override
        public void registerObserver(StreamPlayerObserverIntf listener) {
            // The listener object itself is handed to native code together with the reference.
            native_registerObserver(this.nativeRef, listener);
        }

        @Override
        public boolean render() {
            return native_render(this.nativeRef);
        }

        @Override
        public boolean renderAudio() {
            return native_renderAudio(this.nativeRef);
        }

        @Override
        public void resume() {
            native_resume(this.nativeRef);
        }

        @Override
        public void setContinuityMonitor(StreamContinuityMonitorIntf monitor) {
            native_setContinuityMonitor(this.nativeRef, monitor);
        }

        @Override
        public void setupScale(int scaleWidth, int scaleHeight) {
            native_setupScale(this.nativeRef, scaleWidth, scaleHeight);
        }

        @Override
        public void setupViewport(int viewportWidth, int viewportHeight) {
            native_setupViewport(this.nativeRef, viewportWidth, viewportHeight);
        }

        @Override
        public void start() {
            native_start(this.nativeRef);
        }

        @Override
        public PlayerState state() {
            return native_state(this.nativeRef);
        }

        @Override
        public void stop() {
            native_stop(this.nativeRef);
        }

        @Override
        public boolean supportsSphericalContent() {
            return native_supportsSphericalContent(this.nativeRef);
        }

        @Override
        public void unregisterObserver(StreamPlayerObserverIntf listener) {
            native_unregisterObserver(this.nativeRef, listener);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_close(long _nativeRef);

        private native boolean native_hasAudio(long _nativeRef);

        private native boolean native_isOpen(long _nativeRef);

        private native void native_open(long _nativeRef, String source, int mode, long flags);

        private native void native_pause(long _nativeRef);

        private native double native_position(long _nativeRef);

        private native void native_registerObserver(long _nativeRef, StreamPlayerObserverIntf listener);

        private native boolean native_render(long _nativeRef);

        private native boolean native_renderAudio(long _nativeRef);

        private native void native_resume(long _nativeRef);

        private native void native_setContinuityMonitor(long _nativeRef, StreamContinuityMonitorIntf monitor);

        private native void native_setupScale(long _nativeRef, int scaleWidth, int scaleHeight);

        private native void native_setupViewport(long _nativeRef, int viewportWidth, int viewportHeight);

        private native void native_start(long _nativeRef);

        private native PlayerState native_state(long _nativeRef);

        private native void native_stop(long _nativeRef);

        private native boolean native_supportsSphericalContent(long _nativeRef);

        private native void native_unregisterObserver(long _nativeRef, StreamPlayerObserverIntf listener);
    }
}
