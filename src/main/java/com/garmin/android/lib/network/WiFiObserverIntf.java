package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Basic event listener to detect whether the current WiFi has changed.
 */
@Keep
public abstract class WiFiObserverIntf
{
    /**
     * Notifies the observer that WiFi has been turned 'on' or 'off'.
     */
    public abstract void wiFiChanged(String aState);

    /**
     * Notifies the observers that the RSSI of the SSID has changed.
     */
    public abstract void wifiRssiChanged(String aSsidName, byte aRssiPercentage);

    /**
     * Java face of a native observer; nativeRef is its handle, released once.
     */
    @Keep
    private static final class CppProxy extends WiFiObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle would point at no native object, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet guarantees nativeDestroy runs once when an explicit destroy and finalize
            // overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            // Finalize frees the native side if nobody destroyed the proxy explicitly.
            super.finalize();
        }
        @Override
        public void wiFiChanged(String state)
        {
            native_wiFiChanged(this.nativeRef, state);
        }
        @Override
        public void wifiRssiChanged(String ssidName, byte rssiPercentage)
        {
            // The byte is passed to native code unchanged.
            native_wifiRssiChanged(this.nativeRef, ssidName, rssiPercentage);
        }
        private native void native_wiFiChanged(long _nativeRef, String state);
        private native void native_wifiRssiChanged(long _nativeRef, String ssidName, byte rssiPercentage);
    }
}
