/*
 * Declares the video edit player view model, reached through one shared instance, and a private
 * proxy that forwards each call to native code with its stored nativeRef handle. Besides
 * activation, cleanup and observer registration, it accepts an AsyncProjectPlayerIntf through
 * setPlayer and hands out commands: an argument-free play/pause command, a float seek command and
 * two argument-free commands for when a user seek begins and ends. A registered
 * VideoEditPlayerViewModelObserverIntf receives change notices, player state, open errors and
 * requests for a player.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMFloatCommandIntf;
import com.garmin.android.lib.video.AsyncProjectPlayerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Video edit player control View Model Interface.
 */
@Keep
public abstract class VideoEditPlayerViewModelIntf {

    public static @NonNull VideoEditPlayerViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    /**
     * Differs from the other view models by taking keepPlayer, which is passed unchanged to native
     * code; what is kept is decided there.
     */
    public abstract void deactivate(boolean keepPlayer);

    public abstract boolean isActive();

    public abstract void cleanUp();

    public abstract void registerObserver(@NonNull VideoEditPlayerViewModelObserverIntf observer);

    public abstract void unregisterObserver(@NonNull VideoEditPlayerViewModelObserverIntf observer);

    /**
     * The observer's requestPlayer callback returns nothing, so a player reaches this view model
     * only through this method.
     */
    public abstract void setPlayer(@NonNull AsyncProjectPlayerIntf player);

    public abstract VideoEditPlayerViewState getViewState();

    public abstract VMCommandIntf getPlayPauseCommand();

    /**
     * The seek command carries a float argument, while the play/pause and seek began/ended
     * commands take none.
     */
    public abstract VMFloatCommandIntf getSeekCommand();

    /**
     * The seek-began and seek-ended commands are separate from the seek command itself and carry
     * no value.
     */
    public abstract VMCommandIntf getUserSeekBeganCommand();

    public abstract VMCommandIntf getUserSeekEndedCommand();

    @Keep
    private static final class CppProxy extends VideoEditPlayerViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so every live proxy holds a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Static native factory behind getSingleton; the Java side does not cache its result.
         */
        public static native VideoEditPlayerViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes the release one-shot: a second call, including the one from
            // finalize, finds the flag already set and skips nativeDestroy.
            if (!destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object during garbage collection if no explicit destroy came first.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate(boolean keepPlayer) {
            // Passes the handle and the keepPlayer flag straight through, with no Java-side state
            // change.
            native_deactivate(this.nativeRef, keepPlayer);
        }

        private native void native_deactivate(long _nativeRef, boolean keepPlayer);

        @Override
        public boolean isActive() {
            return native_isActive(this.nativeRef);
        }

        private native boolean native_isActive(long _nativeRef);

        @Override
        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        private native void native_cleanUp(long _nativeRef);

        @Override
        public void registerObserver(@NonNull VideoEditPlayerViewModelObserverIntf observer) {
            native_registerObserver(this.nativeRef, observer);
        }

        private native void native_registerObserver(long _nativeRef, VideoEditPlayerViewModelObserverIntf observer);

        @Override
        public void unregisterObserver(@NonNull VideoEditPlayerViewModelObserverIntf observer) {
            native_unregisterObserver(this.nativeRef, observer);
        }

        private native void native_unregisterObserver(long _nativeRef, VideoEditPlayerViewModelObserverIntf observer);

        @Override
        public void setPlayer(@NonNull AsyncProjectPlayerIntf player) {
            native_setPlayer(this.nativeRef, player);
        }

        private native void native_setPlayer(long _nativeRef, AsyncProjectPlayerIntf player);

        @Override
        public VideoEditPlayerViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native VideoEditPlayerViewState native_getViewState(long _nativeRef);

        @Override
        public VMCommandIntf getPlayPauseCommand() {
            return native_getPlayPauseCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getPlayPauseCommand(long _nativeRef);

        @Override
        public VMFloatCommandIntf getSeekCommand() {
            return native_getSeekCommand(this.nativeRef);
        }

        private native VMFloatCommandIntf native_getSeekCommand(long _nativeRef);

        @Override
        public VMCommandIntf getUserSeekBeganCommand() {
            return native_getUserSeekBeganCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getUserSeekBeganCommand(long _nativeRef);

        @Override
        public VMCommandIntf getUserSeekEndedCommand() {
            return native_getUserSeekEndedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getUserSeekEndedCommand(long _nativeRef);
    }
}
