/*
 * Declares frameRendered, a callback that takes a play position. CppProxy implements it by passing
 * the call to a native object identified by a long reference. The proxy releases that native
 * object once, either when _djinni_private_destroy is called directly or from finalize.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class StreamContinuityMonitorIntf {
    public abstract void frameRendered(double play_position);

    @Keep
    private static final class CppProxy extends StreamContinuityMonitorIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller through, so nativeDestroy runs at most once,
            // even if an explicit destroy and finalize both happen or two threads race.
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void frameRendered(double play_position) {
            native_frameRendered(this.nativeRef, play_position);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_frameRendered(long _nativeRef, double play_position);
    }
}
