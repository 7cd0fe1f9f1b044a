/*
 * Defines an abstract listener that receives the outcome of a Wi-Fi connection attempt as an SSID
 * and a result value. A private proxy subclass passes each result to a native object held by
 * handle, and frees that object once, on explicit destroy or finalization.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Event handler for the Wi-Fi switch result.
 */
@Keep
public abstract class WiFiSwitcherObserverIntf
{
    /**
     * Reports the result of the conection attempt.
     */
    public abstract void wifiSwitchResult(String aSSID, WiFiSwitchResult aResult);

    @Keep
    private static final class CppProxy extends WiFiSwitcherObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // Rejecting a zero handle here means every later native call and nativeDestroy always
            // receive a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Because the flag is swapped atomically, concurrent or repeated destroy calls release
            // the native object only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void wifiSwitchResult(String SSID, WiFiSwitchResult result)
        {
            native_wifiSwitchResult(this.nativeRef, SSID, result);
        }
        private native void native_wifiSwitchResult(long _nativeRef, String SSID, WiFiSwitchResult result);
    }
}
