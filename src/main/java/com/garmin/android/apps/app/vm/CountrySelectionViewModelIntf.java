/*
 * Exposes the country-selection view model, implemented in native code, through an abstract Java
 * contract and a private CppProxy that forwards each call with its native handle. getSingleton is
 * the static way to obtain an instance. A view registers a CountrySelectionDelegateIntf with
 * setDelegate, reports user actions through backSelected and countrySelected, and reads the
 * current CountrySelectionViewState and CountryTableInfo. activate and deactivate bracket its use.
 * The proxy releases its native object at most once, explicitly or on finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CountrySelectionViewModelIntf {
    /**
     * Forwards to the static native method on the proxy, so which object comes back, and whether
     * repeated calls share it, is decided on the native side.
     */
    public static CountrySelectionViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void backSelected();

    public abstract void clearDelegate();

    public abstract void countrySelected(String country);

    public abstract void deactivate();

    public abstract CountryTableInfo getTableInfo();

    public abstract CountrySelectionViewState getViewState();

    public abstract void setDelegate(CountrySelectionDelegateIntf countrySelectionDelegateIntf);

    /**
     * Keep prevents code shrinking from removing or renaming the class and its native methods,
     * whose names the native side binds to. The public methods only forward to native code with
     * nativeRef.
     */
    @Keep
    private static final class CppProxy extends CountrySelectionViewModelIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_backSelected(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native void native_countrySelected(long nativeRef, String country);

        private native void native_deactivate(long nativeRef);

        private native CountryTableInfo native_getTableInfo(long nativeRef);

        private native CountrySelectionViewState native_getViewState(long nativeRef);

        private native void native_setDelegate(long nativeRef, CountrySelectionDelegateIntf countrySelectionDelegateIntf);

        public static native CountrySelectionViewModelIntf getSingleton();

        /**
         * Throws RuntimeException on a zero handle, so every live proxy holds a nonzero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * The atomic getAndSet lets only the first caller through when destroy runs explicitly and
         * again from finalize, so nativeDestroy is never repeated.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Covers proxies that were never destroyed explicitly, releasing the native object when
         * the garbage collector reclaims the wrapper.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        public void setDelegate(CountrySelectionDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }

        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        public void backSelected() {
            native_backSelected(this.nativeRef);
        }

        public void countrySelected(String country) {
            native_countrySelected(this.nativeRef, country);
        }

        public CountrySelectionViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public CountryTableInfo getTableInfo() {
            return native_getTableInfo(this.nativeRef);
        }
    }
}
