/*
 * Singleton view model, obtained from native code through getSingleton, for the progress screen
 * shown while an edited photo is exported. activate and deactivate switch its state, and isActive
 * reads that state back from native code. Observers are passed in through registerObserver; their
 * type declares exportViewStateChanged, after which getViewState returns a fresh snapshot. Every
 * call forwards to native code with the stored handle.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class PhotoEditExportViewModelIntf {
    public abstract void activate();

    public abstract void cleanUp();

    public abstract void deactivate();

    public abstract PhotoEditExportViewState getViewState();

    public abstract boolean isActive();

    public abstract void registerObserver(PhotoEditExportViewModelObserverIntf photoEditExportViewModelObserverIntf);

    public abstract void unregisterObserver(PhotoEditExportViewModelObserverIntf photoEditExportViewModelObserverIntf);

    public static PhotoEditExportViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    /**
     * Holds the native handle and forwards each call, placing nativeRef before any argument.
     */
    @Keep
    private static final class CppProxy extends PhotoEditExportViewModelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native PhotoEditExportViewState native_getViewState(long nativeRef);

        private native boolean native_isActive(long nativeRef);

        private native void native_registerObserver(long nativeRef, PhotoEditExportViewModelObserverIntf photoEditExportViewModelObserverIntf);

        private native void native_unregisterObserver(long nativeRef, PhotoEditExportViewModelObserverIntf photoEditExportViewModelObserverIntf);

        public static native PhotoEditExportViewModelIntf getSingleton();

        /**
         * Rejects a zero handle with RuntimeException, since every native call depends on it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // Only the first call, whether explicit or from finalize, sees false and releases the
            // native side; later calls skip it.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        @Override
        public boolean isActive() {
            // The answer comes from native code on each call and is not cached in Java.
            return native_isActive(this.nativeRef);
        }

        @Override
        public PhotoEditExportViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        @Override
        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        @Override
        public void registerObserver(PhotoEditExportViewModelObserverIntf observer) {
            // The Java observer object is passed directly to native code.
            native_registerObserver(this.nativeRef, observer);
        }

        @Override
        public void unregisterObserver(PhotoEditExportViewModelObserverIntf observer) {
            // Hands the observer to native code for removal.
            native_unregisterObserver(this.nativeRef, observer);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
