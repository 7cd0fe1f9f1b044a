/*
 * Defines an event callback carrying one String, and CppProxy, which hands each execute call and
 * its value to the native object behind nativeRef.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler with a string argument, registered by the view and run by the view model.
 */
@Keep
public abstract class VMStringEventHandlerIntf {
    public abstract void execute(String value);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends VMStringEventHandlerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle throws RuntimeException, so a constructed proxy never holds nativeRef
            // 0.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet makes the release happen once, even when finalize follows an explicit call
            // or two threads race.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void execute(String value) {
            // No null or empty check happens here; the value is forwarded as received.
            native_execute(this.nativeRef, value);
        }

        private native void native_execute(long _nativeRef, String value);
    }
}
