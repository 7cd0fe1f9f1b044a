/*
 * Declares the Java face of a native trim view model. Callers get the instance from getSingleton,
 * read its view state, register and unregister observers, hand it a NativeView for the trim
 * display, and fetch commands for the audio toggle and reset buttons. The nested CppProxy forwards
 * each call, together with its stored native handle, to a native method of matching name. It
 * releases the native object at most once, either explicitly or on finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.graphics.NativeView;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoEditTrimViewModelIntf {
    public static VideoEditTrimViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void cleanUp();

    public abstract VideoEditTrimViewState getViewState();

    /**
     * Observers are registered and unregistered one at a time by passing the object itself, rather
     * than through a single delegate slot.
     */
    public abstract void registerObserver(VideoEditTrimViewModelObserverIntf observer);

    public abstract void unregisterObserver(VideoEditTrimViewModelObserverIntf observer);

    public abstract void setTrimView(NativeView trimView);

    public abstract VMCommandIntf getAudioToggleButtonCommand();

    public abstract VMCommandIntf getResetButtonClickedCommand();

    public abstract void activate();

    public abstract void deactivate();

    @Keep
    private static final class CppProxy extends VideoEditTrimViewModelIntf
    {
        /**
         * Nonzero native handle, set in the constructor and sent as the first argument to every
         * native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws here, so no proxy ever holds one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets only the first call, whether explicit or from finalize,
            // reach nativeDestroy. Later calls see true and do nothing.
            boolean _originalValue = destroyed.getAndSet(true);
            if (!_originalValue) nativeDestroy(this.nativeRef);
        }
        /**
         * Frees the native object at garbage collection if _djinni_private_destroy has not already
         * run.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public VideoEditTrimViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VideoEditTrimViewState native_getViewState(long _nativeRef);

        @Override
        public void registerObserver(VideoEditTrimViewModelObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, VideoEditTrimViewModelObserverIntf observer);

        @Override
        public void unregisterObserver(VideoEditTrimViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, VideoEditTrimViewModelObserverIntf observer);

        @Override
        public void setTrimView(NativeView trimView)
        {
            // The NativeView object goes straight to native code, and what happens to it is
            // decided there.
            native_setTrimView(this.nativeRef, trimView);
        }
        private native void native_setTrimView(long _nativeRef, NativeView trimView);

        @Override
        public VMCommandIntf getAudioToggleButtonCommand()
        {
            return native_getAudioToggleButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getAudioToggleButtonCommand(long _nativeRef);

        @Override
        public VMCommandIntf getResetButtonClickedCommand()
        {
            return native_getResetButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getResetButtonClickedCommand(long _nativeRef);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        /**
         * Native static method backing the outer getSingleton.
         */
        public static native VideoEditTrimViewModelIntf getSingleton();
    }
}
