/*
 * Lets an alert dialog report which button was chosen, by index, through one abstract method. The
 * nested CppProxy implements it by passing its stored native reference and the index to a native
 * method. The proxy frees its native object at most once, either when _djinni_private_destroy is
 * called or when the object is finalized.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer told which button of an alert dialog was selected.
 */
@Keep
public abstract class AlertDialogActionObserverIntf {
    public abstract void alertDialogActionSelected(int index);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends AlertDialogActionObserverIntf {
        private final long nativeRef;
        /**
         * Set on the first destroy so that an explicit destroy and a later finalize cannot both
         * free the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero reference is rejected up front, because every later native call would pass it
            // on.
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
        public void alertDialogActionSelected(int index) {
            native_alertDialogActionSelected(this.nativeRef, index);
        }

        private native void native_alertDialogActionSelected(long _nativeRef, int index);
    }
}
