/*
 * Passes media playback state to native code: callers get the instance from getSingleton, and it
 * offers start, setting or removing a MusicControlDelegate, and sending playback events, metadata
 * updates or a metadata reset. Every method of the nested CppProxy forwards its arguments, with
 * the stored native handle, to a matching native method, and the handle is freed through
 * nativeDestroy at most once, on the first of an explicit _djinni_private_destroy call or
 * finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceMediaInfoIntf
{
    @Keep
    public static final String ALBUMART_FILE = "albumart.jpg";
    
    public abstract boolean sendPlaybackEvent(final PlaybackEvent event);
    
    public abstract void send3pMetadataUpdate(final MusicMetadata metadata);
    
    public abstract void setDelegate(final MusicControlDelegate delegate);
    
    public abstract void removeDelegate();
    
    public abstract void resetMetadata();
    
    public abstract void start();
    
    /**
     * Forwards to the native CppProxy.getSingleton with no caching in Java, so each call returns
     * what that native method yields.
     */
    public static DeviceMediaInfoIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    
    @Keep
    private static final class CppProxy extends DeviceMediaInfoIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle throws RuntimeException, so no proxy is built around zero.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public boolean sendPlaybackEvent(final PlaybackEvent playbackEvent) {
            // Returns the boolean the native method yields, unchanged.
            return this.native_sendPlaybackEvent(this.nativeRef, playbackEvent);
        }
        
        @Override
        public void send3pMetadataUpdate(final MusicMetadata musicMetadata) {
            this.native_send3pMetadataUpdate(this.nativeRef, musicMetadata);
        }
        
        @Override
        public void setDelegate(final MusicControlDelegate musicControlDelegate) {
            this.native_setDelegate(this.nativeRef, musicControlDelegate);
        }
        
        @Override
        public void removeDelegate() {
            this.native_removeDelegate(this.nativeRef);
        }
        
        @Override
        public void resetMetadata() {
            this.native_resetMetadata(this.nativeRef);
        }
        
        @Override
        public void start() {
            this.native_start(this.nativeRef);
        }
        
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            // getAndSet makes the check and the set one atomic step, so the handle is freed once
            // even if a direct call and finalize overlap.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        public static native DeviceMediaInfoIntf getSingleton();
        
        private native void nativeDestroy(final long nativeRef);
        
        private native boolean native_sendPlaybackEvent(final long nativeRef, final PlaybackEvent event);
        
        private native void native_send3pMetadataUpdate(final long nativeRef, final MusicMetadata metadata);
        
        private native void native_setDelegate(final long nativeRef, final MusicControlDelegate delegate);
        
        private native void native_removeDelegate(final long nativeRef);
        
        private native void native_resetMetadata(final long nativeRef);
        
        private native void native_start(final long nativeRef);
    }
}
