package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer of the login view model; lets the ui layer react to its events.
 */
@Keep
public abstract class LoginWithGarminObserverIntf {

    /**
     * Called when the web view should be displayed.
     */
    public abstract void displayWebView();

    /**
     * Called when the veil view visibility changes.
     */
    public abstract void veilViewVisibilityChanged();

    /**
     * Called when the progress bar changes.
     */
    public abstract void progressBarChanged();

    /**
     * Called when choosing a country.
     */
    public abstract void displayCountrySelection();

    /**
     * Called when the web view should be dismissed.
     */
    public abstract void dismissWebView();

    @Keep
    private static final class CppProxy extends LoginWithGarminObserverIntf
    {
        /**
         * Handle to the native observer; non-zero because the constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Ensures nativeDestroy runs at most once across explicit release and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only native code builds this proxy; a zero handle throws at once.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native side when the proxy is collected unless it was already released.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The first caller sets the flag and releases; later calls do nothing.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        public void displayWebView()
        {
            // Each event is forwarded to the native observer behind nativeRef.
            native_displayWebView(this.nativeRef);
        }
        private native void native_displayWebView(long nativeRef);

        public void veilViewVisibilityChanged()
        {
            native_veilViewVisibilityChanged(this.nativeRef);
        }
        private native void native_veilViewVisibilityChanged(long nativeRef);

        public void progressBarChanged()
        {
            native_progressBarChanged(this.nativeRef);
        }
        private native void native_progressBarChanged(long nativeRef);

        public void displayCountrySelection()
        {
            native_displayCountrySelection(this.nativeRef);
        }
        private native void native_displayCountrySelection(long nativeRef);

        public void dismissWebView()
        {
            native_dismissWebView(this.nativeRef);
        }
        private native void native_dismissWebView(long nativeRef);
    }
}
