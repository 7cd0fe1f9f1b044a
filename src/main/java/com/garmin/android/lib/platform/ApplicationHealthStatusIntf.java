/*
 * Declares a memory-warning callback and a private proxy that forwards it to native code through a
 * long handle. The proxy keeps the handle for its whole life and releases it through nativeDestroy
 * at most once, whether release comes from _djinni_private_destroy or from finalization.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ApplicationHealthStatusIntf {
    public abstract void onApplicationReceivedMemoryWarning();

    @Keep
    private static final class CppProxy extends ApplicationHealthStatusIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_onApplicationReceivedMemoryWarning(long nativeRef);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so every forwarding call below receives a
            // non-zero nativeRef.
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // getAndSet makes only the first caller see false, so an explicit destroy followed by
            // finalize releases the native side once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void onApplicationReceivedMemoryWarning() {
            native_onApplicationReceivedMemoryWarning(this.nativeRef);
        }
    }
}
