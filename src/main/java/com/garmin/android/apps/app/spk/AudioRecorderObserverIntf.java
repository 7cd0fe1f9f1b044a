/*
 * Receives audio recording callbacks: a power level as an int and each AudioRecorderEvent. The
 * nested CppProxy implements both by passing them, with its stored native handle, to native
 * methods, and releases that handle through nativeDestroy at most once, whether
 * _djinni_private_destroy is called directly or from finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AudioRecorderObserverIntf
{
    public abstract void reportPower(int power);
    
    public abstract void audioRecordingEventOccurred(final AudioRecorderEvent event);
    
    @Keep
    private static final class CppProxy extends AudioRecorderObserverIntf
    {
        /**
         * Native handle passed as the first argument of every native call; the constructor ensures
         * it is nonzero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void reportPower(final int power) {
            this.native_reportPower(this.nativeRef, power);
        }
        
        @Override
        public void audioRecordingEventOccurred(final AudioRecorderEvent audioRecorderEvent) {
            this.native_audioRecordingEventOccurred(this.nativeRef, audioRecorderEvent);
        }
        
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            // getAndSet tests and sets the flag in one atomic step, so a direct call and a later
            // finalize free the handle only once.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_reportPower(final long nativeRef, final int power);
        
        private native void native_audioRecordingEventOccurred(final long nativeRef, final AudioRecorderEvent event);
    }
}
