/*
 * Receives CallEventArgs for each call event; the nested CppProxy forwards them with its stored
 * native handle to native code and frees that handle through nativeDestroy at most once.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CallStatusObserverIntf
{
    public abstract void callEventOccurred(final CallEventArgs args);
    
    @Keep
    private static final class CppProxy extends CallStatusObserverIntf
    {
        private final long nativeRef;
        /**
         * Becomes true on the first destroy; finalize and direct calls both check it.
         */
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle throws RuntimeException, so the proxy never holds zero.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void callEventOccurred(final CallEventArgs callEventArgs) {
            this.native_callEventOccurred(this.nativeRef, callEventArgs);
        }
        
        @Override
        protected void finalize() throws Throwable {
            // Releases the native handle before the superclass finalizer runs.
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_callEventOccurred(final long nativeRef, final CallEventArgs args);
    }
}
