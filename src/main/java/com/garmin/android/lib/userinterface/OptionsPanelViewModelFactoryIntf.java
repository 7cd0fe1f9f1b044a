/*
 * Hands out options panel view models that live in native code. GetSingleton asks native code for
 * its single factory instance, which arrives wrapped in a CppProxy. getOptionsPanelViewModel then
 * passes an id string through that proxy's native pointer and returns whatever view model native
 * code supplies. The native factory is released at most once, either by _djinni_private_destroy or
 * when the proxy is finalized.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives the options panel view model of a screen.
 */
@Keep
public abstract class OptionsPanelViewModelFactoryIntf {
    public abstract OptionsPanelViewModelIntf getOptionsPanelViewModel(String id);

    /**
     * The instance comes from the native static method, so callers never construct a CppProxy
     * themselves.
     */
    public static OptionsPanelViewModelFactoryIntf GetSingleton() {
        return CppProxy.GetSingleton();
    }

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends OptionsPanelViewModelFactoryIntf {
        /**
         * The constructor rejects zero, so once a proxy exists this is always a non-zero pointer.
         */
        private final long nativeRef;
        /**
         * Only _djinni_private_destroy changes this flag. getAndSet lets exactly one caller see
         * false, even across threads, so nativeDestroy runs at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Finalization is a fallback: if _djinni_private_destroy already ran, the flag is set and
         * this call frees nothing.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public OptionsPanelViewModelIntf getOptionsPanelViewModel(String id) {
            return native_getOptionsPanelViewModel(this.nativeRef, id);
        }

        private native OptionsPanelViewModelIntf native_getOptionsPanelViewModel(long _nativeRef, String id);

        public static native OptionsPanelViewModelFactoryIntf GetSingleton();
    }
}
