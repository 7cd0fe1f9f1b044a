/*
 * Represents the outcome of handling one protobuf message. willRespond tells whether a reply will
 * follow, and addObserver registers a callback for the reply bytes. CppProxy forwards both calls
 * to a native object identified by a non-zero handle. Its destroy flag lets an explicit release
 * and finalization free that native object only once.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GfdiProtobufResponseIntf {
    public abstract void addObserver(GfdiProtobufResponseObserverIntf aObserver);

    /**
     * Whether a reply will come, which tells a caller whether registering an observer is
     * worthwhile.
     */
    public abstract boolean willRespond();

    @Keep
    private static final class CppProxy extends GfdiProtobufResponseIntf {
        /**
         * Flipped by the first destroy call; later calls, including the one from finalize, skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_addObserver(long nativeRef, GfdiProtobufResponseObserverIntf aObserver);

        private native boolean native_willRespond(long nativeRef);

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so native calls always receive a non-zero reference.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // java.lang.Object
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.garmin.android.lib.gfdi.GfdiProtobufResponseIntf
        public boolean willRespond() {
            return native_willRespond(this.nativeRef);
        }

        @Override // com.garmin.android.lib.gfdi.GfdiProtobufResponseIntf
        public void addObserver(GfdiProtobufResponseObserverIntf aObserver) {
            native_addObserver(this.nativeRef, aObserver);
        }
    }
}
