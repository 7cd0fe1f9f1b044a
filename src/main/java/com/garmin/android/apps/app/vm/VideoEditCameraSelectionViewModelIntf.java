/*
 * Declares the camera selection view model, reached through one shared instance, and a private
 * proxy that carries each call into native code. getSingleton delegates to a static native method,
 * and the proxy type forwards every abstract method to a native function, passing its stored
 * nativeRef handle. A caller registers a VideoEditCameraSelectionViewModelObserverIntf, whose
 * single callback carries no data, so after a change notice the current state is read back through
 * getViewState.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Video edit module View Model Interface.
 */
@Keep
public abstract class VideoEditCameraSelectionViewModelIntf {
    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isActive();

    public abstract void cleanUp();

    public abstract CameraSelectionViewState getViewState();

    /**
     * The returned command takes a 32-bit integer argument, unlike the plain VMCommandIntf used
     * elsewhere.
     */
    public abstract VMInt32CommandIntf getCameraButtonClickedCommand();

    public abstract void registerObserver(@NonNull VideoEditCameraSelectionViewModelObserverIntf observer);

    public abstract void unregisterObserver(@NonNull VideoEditCameraSelectionViewModelObserverIntf observer);

    /**
     * Every call reaches the same static native method; the Java side keeps no cached instance.
     */
    public static @NonNull VideoEditCameraSelectionViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VideoEditCameraSelectionViewModelIntf
    {
        /**
         * Opaque handle to the native object; it is set once in the constructor and passed back on
         * every forwarded call.
         */
        private final long nativeRef;
        /**
         * Ensures nativeDestroy runs at most once, even when _djinni_private_destroy is called
         * explicitly and then again from finalize, or from two threads at the same time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every proxy that exists holds a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector reclaims the proxy and releases the native object if
         * nothing released it earlier, which ties release to collection timing.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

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

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public CameraSelectionViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native CameraSelectionViewState native_getViewState(long _nativeRef);

        @Override
        public VMInt32CommandIntf getCameraButtonClickedCommand()
        {
            return native_getCameraButtonClickedCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_getCameraButtonClickedCommand(long _nativeRef);

        @Override
        public void registerObserver(@NonNull VideoEditCameraSelectionViewModelObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, VideoEditCameraSelectionViewModelObserverIntf observer);

        @Override
        public void unregisterObserver(@NonNull VideoEditCameraSelectionViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, VideoEditCameraSelectionViewModelObserverIntf observer);

        public static native VideoEditCameraSelectionViewModelIntf getSingleton();
    }
}
