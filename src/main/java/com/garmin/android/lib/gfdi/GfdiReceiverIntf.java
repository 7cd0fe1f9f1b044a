/*
 * Registry of data observers for incoming GFDI bytes. It accepts any GfdiDataObserverIntf, such as
 * GfdiInputStreamObserver, which turns the chunks into an InputStream. CppProxy forwards add and
 * remove to a native object identified by a non-zero handle. It releases that object once, through
 * an explicit destroy or finalization.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GfdiReceiverIntf {
    public abstract void addObserver(GfdiDataObserverIntf aObserver);

    /**
     * Takes the same observer instance that was added.
     */
    public abstract void removeObserver(GfdiDataObserverIntf aObserver);

    @Keep
    private static final class CppProxy extends GfdiReceiverIntf {
        /**
         * Makes nativeDestroy run only for the first of an explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_addObserver(long nativeRef, GfdiDataObserverIntf aObserver);

        private native void native_removeObserver(long nativeRef, GfdiDataObserverIntf aObserver);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction.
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

        @Override // com.garmin.android.lib.gfdi.GfdiReceiverIntf
        public void addObserver(GfdiDataObserverIntf aObserver) {
            native_addObserver(this.nativeRef, aObserver);
        }

        @Override // com.garmin.android.lib.gfdi.GfdiReceiverIntf
        public void removeObserver(GfdiDataObserverIntf aObserver) {
            native_removeObserver(this.nativeRef, aObserver);
        }
    }
}
