/*
 * Defines an abstract listener that receives the current Wi-Fi SSID, plus a private proxy subclass
 * that forwards each call to a native object through a nonzero handle. The proxy frees that native
 * object when destroy is called explicitly or when finalization runs.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Event listener that reports changes in wifi information.
 */
@Keep
public abstract class WiFiInfoGetterObserverIntf {
    
    /**
     * Implement this method to receive the current SSID.
     */
    public abstract void wifiCurrentSsidFetched(String aSsid);
    
    @Keep
    private static final class CppProxy extends WiFiInfoGetterObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so an explicit destroy followed by finalization
            // calls nativeDestroy only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void wifiCurrentSsidFetched(String ssid)
        {
            native_wifiCurrentSsidFetched(this.nativeRef, ssid);
        }
        private native void native_wifiCurrentSsidFetched(long _nativeRef, String ssid);
    }
}
