/*
 * Declares the callback through which a toggle button reports its on/off state. CppProxy forwards
 * that callback to a native object identified by a long handle and releases that object once.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface for view models to handle the changes of a toggle button.
 */
@Keep
public abstract class ToggleButtonInteractionIntf {
    /**
     * Receives the state as isOn, true meaning on.
     */
    public abstract void toggleChanged(boolean isOn);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends ToggleButtonInteractionIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet(true) lets only the first caller reach nativeDestroy, whether that is an
            // explicit call, another thread or finalize, so the native object is never released
            // twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void toggleChanged(boolean isOn) {
            native_toggleChanged(this.nativeRef, isOn);
        }

        private native void native_toggleChanged(long _nativeRef, boolean isOn);
    }
}
