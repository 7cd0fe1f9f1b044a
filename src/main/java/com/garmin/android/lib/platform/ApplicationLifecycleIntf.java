/*
 * Declares three application lifecycle callbacks (backgrounded, foregrounded, resources available)
 * and a private proxy that forwards each one to native code through a long handle. The proxy
 * refuses a zero handle. It frees the handle once, either when _djinni_private_destroy is called
 * or when the object is finalized.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ApplicationLifecycleIntf {
    public abstract void onApplicationBackgrounded();

    public abstract void onApplicationForegrounded();

    public abstract void onApplicationResourcesAvailable();

    @Keep
    private static final class CppProxy extends ApplicationLifecycleIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_onApplicationBackgrounded(long nativeRef);

        private native void native_onApplicationForegrounded(long nativeRef);

        private native void native_onApplicationResourcesAvailable(long nativeRef);

        /**
         * The constructor either stores a non-zero handle or throws, so no proxy exists with a
         * zero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // The atomic flag guards nativeDestroy, so repeated or concurrent destroy calls free
            // the handle only once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Finalization releases the native side through the same guarded path, so an explicit
         * destroy earlier turns this into a no-op.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void onApplicationBackgrounded() {
            native_onApplicationBackgrounded(this.nativeRef);
        }

        public void onApplicationForegrounded() {
            native_onApplicationForegrounded(this.nativeRef);
        }

        public void onApplicationResourcesAvailable() {
            native_onApplicationResourcesAvailable(this.nativeRef);
        }
    }
}
