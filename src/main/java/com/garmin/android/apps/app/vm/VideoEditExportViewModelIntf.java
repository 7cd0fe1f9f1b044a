/*
 * Declares the export view model, reached through one shared instance, and a private proxy that
 * forwards every call to native code with its stored nativeRef handle. Alongside activation and
 * observer registration, it reports whether an export is running and returns a
 * VideoEditExportViewState snapshot. A VideoEditExportViewModelObserverIntf registered here
 * receives exportViewStateChanged, which carries no data, so the state is read back through
 * getViewState.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VideoEditExportViewModelIntf {
    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isActive();

    public abstract void cleanUp();

    /**
     * Read from native code on every call; nothing is cached on the Java side, so two consecutive
     * calls may disagree if the export changes in between.
     */
    public abstract boolean isExporting();

    /**
     * The returned VideoEditExportViewState defines value equality, so a caller can compare a
     * fresh snapshot with an earlier one to detect a change.
     */
    public abstract VideoEditExportViewState getViewState();

    public abstract void registerObserver(@NonNull VideoEditExportViewModelObserverIntf observer);

    public abstract void unregisterObserver(@NonNull VideoEditExportViewModelObserverIntf observer);

    public static @NonNull VideoEditExportViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    @Keep
    private static final class CppProxy extends VideoEditExportViewModelIntf
    {
        /**
         * Native handle, fixed at construction and passed back on every forwarded call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so no proxy ever forwards a zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous flag, so only the first caller, whether explicit or
            // the finalizer, reaches nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Lets garbage collection release the native object when no explicit destroy happened
         * first.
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
        public boolean isExporting()
        {
            return native_isExporting(this.nativeRef);
        }
        private native boolean native_isExporting(long _nativeRef);

        @Override
        public VideoEditExportViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VideoEditExportViewState native_getViewState(long _nativeRef);

        @Override
        public void registerObserver(@NonNull VideoEditExportViewModelObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, VideoEditExportViewModelObserverIntf observer);

        @Override
        public void unregisterObserver(@NonNull VideoEditExportViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, VideoEditExportViewModelObserverIntf observer);

        public static native VideoEditExportViewModelIntf getSingleton();
    }
}
