/*
 * Declares an action taking a list of strings, and CppProxy, which forwards that ArrayList and its
 * nativeRef to native_execute and releases its native object at most once.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Command taking a list of strings, run by the view.
 */
@Keep
public abstract class VMStringVectorCommandIntf {
    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type.
     */
    public abstract void execute(ArrayList<String> values);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends VMStringVectorCommandIntf {
        private final long nativeRef;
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

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void execute(ArrayList<String> values) {
            // The list reference is passed without a copy in Java, so an empty list, or one
            // holding nulls, reaches the native method as given.
            native_execute(this.nativeRef, values);
        }

        private native void native_execute(long _nativeRef, ArrayList<String> values);
    }
}
