/*
 * Receives three audio session callbacks: a new AudioSessionType, an AudioSessionEventArgs and an
 * activation error type. The nested CppProxy forwards each one, with its stored native handle, to
 * a matching native method, and frees that handle through nativeDestroy at most once, on the first
 * of an explicit _djinni_private_destroy call or finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioSessionObserverIntf
{
    public abstract void audioSessionTypeChanged(final AudioSessionType type);
    
    public abstract void audioSessionEventOccurred(final AudioSessionEventArgs args);
    
    public abstract void audioSessionActivationError(final AudioSessionActivationErrorType errorType);
    
    @Keep
    private static final class CppProxy extends AudioSessionObserverIntf
    {
        /**
         * Nonzero native handle, set once in the constructor and given to every native call,
         * including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Starts false; the first destroy flips it so later calls do nothing.
         */
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle is rejected with a RuntimeException, so no proxy holds a zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void audioSessionTypeChanged(final AudioSessionType audioSessionType) {
            this.native_audioSessionTypeChanged(this.nativeRef, audioSessionType);
        }
        
        @Override
        public void audioSessionEventOccurred(final AudioSessionEventArgs audioSessionEventArgs) {
            this.native_audioSessionEventOccurred(this.nativeRef, audioSessionEventArgs);
        }
        
        @Override
        public void audioSessionActivationError(final AudioSessionActivationErrorType audioSessionActivationErrorType) {
            this.native_audioSessionActivationError(this.nativeRef, audioSessionActivationErrorType);
        }
        
        @Override
        protected void finalize() throws Throwable {
            // Frees the handle before super.finalize; if it was already destroyed this step does
            // nothing.
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_audioSessionTypeChanged(final long nativeRef, final AudioSessionType type);
        
        private native void native_audioSessionEventOccurred(final long nativeRef, final AudioSessionEventArgs args);
        
        private native void native_audioSessionActivationError(final long nativeRef, final AudioSessionActivationErrorType errorType);
    }
}
