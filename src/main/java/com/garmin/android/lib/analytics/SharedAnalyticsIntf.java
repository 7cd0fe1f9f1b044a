/*
 * Hands the analytics client to native code through the inner proxy's static native setClient. The
 * proxy holds a native reference, rejects zero when built, and frees it at most once, through
 * either the explicit destroy call or finalization.
 */
package com.garmin.android.lib.analytics;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class SharedAnalyticsIntf {
    public static void setClient(ClientAnalyticsIntf client) {
        CppProxy.setClient(client);
    }

    @Keep
    private static final class CppProxy extends SharedAnalyticsIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        public static native void setClient(ClientAnalyticsIntf clientAnalyticsIntf);

        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
            } else {
                throw new RuntimeException("nativeRef is zero");
            }
        }

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller free the reference, so finalize after an
            // explicit destroy does nothing.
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
