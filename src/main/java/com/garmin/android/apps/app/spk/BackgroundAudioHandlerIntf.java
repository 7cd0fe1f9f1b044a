/*
 * Reports the app's moves between background and foreground to native code: a caller obtains an
 * instance from create, sets or removes a BackgroundAudioHandlerDelegateIntf, and reports each
 * transition. Every call on the nested CppProxy passes the stored native handle to a matching
 * native method, and the handle is freed through nativeDestroy at most once, on the first of an
 * explicit _djinni_private_destroy call or finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BackgroundAudioHandlerIntf
{
    public abstract void setDelegate(final BackgroundAudioHandlerDelegateIntf delegate);
    
    public abstract void removeDelegate();
    
    public abstract void appEnteredBackground();
    
    public abstract void appEnteredForeground();
    
    /**
     * Delegates to the native CppProxy.create; Java keeps no reference, so each call returns
     * whatever that native method yields.
     */
    public static BackgroundAudioHandlerIntf create() {
        return CppProxy.create();
    }
    
    @Keep
    private static final class CppProxy extends BackgroundAudioHandlerIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle is refused with a RuntimeException.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void setDelegate(final BackgroundAudioHandlerDelegateIntf backgroundAudioHandlerDelegateIntf) {
            this.native_setDelegate(this.nativeRef, backgroundAudioHandlerDelegateIntf);
        }
        
        @Override
        public void removeDelegate() {
            this.native_removeDelegate(this.nativeRef);
        }
        
        @Override
        public void appEnteredBackground() {
            this.native_appEnteredBackground(this.nativeRef);
        }
        
        @Override
        public void appEnteredForeground() {
            this.native_appEnteredForeground(this.nativeRef);
        }
        
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            // getAndSet makes the test and the set atomic, so a direct call racing the finalizer
            // frees the handle only once.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        public static native BackgroundAudioHandlerIntf create();
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_setDelegate(final long nativeRef, final BackgroundAudioHandlerDelegateIntf delegate);
        
        private native void native_removeDelegate(final long nativeRef);
        
        private native void native_appEnteredBackground(final long nativeRef);
        
        private native void native_appEnteredForeground(final long nativeRef);
    }
}
