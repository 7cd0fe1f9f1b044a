/*
 * Change callback whose only implementation here is a proxy over a native object. contactsChanged
 * forwards to native code with the stored handle, and that handle is freed once, either explicitly
 * or from the finalizer.
 */
package com.garmin.android.apps.app.asr;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Told by the contact provider when the phone's contacts change; implemented in native code.
 */
@Keep
public abstract class ContactProviderObserverIntf {

    public abstract void contactsChanged();

    @Keep
    private static final class CppProxy extends ContactProviderObserverIntf {
        /**
         * Native handle passed back on every call; the constructor refuses zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the old value, so only the first caller, explicit or finalizer,
            // sees false and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void contactsChanged() {
            native_contactsChanged(this.nativeRef);
        }
        private native void native_contactsChanged(long _nativeRef);
    }
}
