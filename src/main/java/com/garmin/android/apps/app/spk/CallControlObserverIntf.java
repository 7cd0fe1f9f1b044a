/*
 * Receives a phone number being called; the nested CppProxy forwards it with its stored native
 * handle to native code and frees that handle through nativeDestroy at most once, on the first of
 * _djinni_private_destroy or finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CallControlObserverIntf
{
    public abstract void callingPhoneNumber(final String phoneNumber);
    
    @Keep
    private static final class CppProxy extends CallControlObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle is refused, so every native call gets a nonzero one.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void callingPhoneNumber(final String phoneNumber) {
            this.native_callingPhoneNumber(this.nativeRef, phoneNumber);
        }
        
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            // The atomic getAndSet lets only the first caller reach nativeDestroy.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_callingPhoneNumber(final long nativeRef, final String phoneNumber);
    }
}
