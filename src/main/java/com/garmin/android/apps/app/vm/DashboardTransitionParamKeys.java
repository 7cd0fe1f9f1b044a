/*
 * Exposes two string constants and a private proxy that owns a native object through a long
 * reference. The proxy rejects a zero reference. It frees the native side at most once, whether
 * release comes from an explicit call or from finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DashboardTransitionParamKeys {

    @Keep
    public static final String DEVICEID = "device_id";

    @Keep
    public static final String VAULTFILEID = "vault_file_id";

    @Keep
    private static final class CppProxy extends DashboardTransitionParamKeys {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically. Repeated or concurrent calls, including the
            // later finalize, therefore reach nativeDestroy only once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
