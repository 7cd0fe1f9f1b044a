/*
 * Observer that receives the list of visible Wi-Fi SSIDs. The nested CppProxy implements it for a
 * native object: it holds the native pointer and forwards each callback to native code.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AvailableWifiListGetterObserverIntf {
    public abstract void ssidListAvailable(ArrayList<String> ssidList);

    @Keep
    private static final class CppProxy extends AvailableWifiListGetterObserverIntf
    {
        /**
         * Native pointer for the object this proxy forwards to. The constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Set on the first destroy call so that the native object is released at most once, even
         * if destroy is called explicitly and again from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so when two threads race here only one of them sees false and
            // calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void ssidListAvailable(ArrayList<String> ssidList)
        {
            native_ssidListAvailable(this.nativeRef, ssidList);
        }
        private native void native_ssidListAvailable(long _nativeRef, ArrayList<String> ssidList);
    }
}
