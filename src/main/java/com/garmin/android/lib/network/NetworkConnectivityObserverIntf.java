/*
 * Connectivity-change callback used from both sides of the JNI boundary. Java code implements
 * networkConnectionChanged by subclassing, while the private CppProxy wraps an object held by
 * native code and forwards each call with its native reference. The proxy releases that native
 * object at most once, through _djinni_private_destroy or when finalized.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class NetworkConnectivityObserverIntf {
    @Keep
    private static final class CppProxy extends NetworkConnectivityObserverIntf
    {
        private final long nativeRef;
        /**
         * getAndSet makes destruction one-shot even if an explicit destroy and finalization both
         * happen.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference is rejected up front, so forwarded calls always carry a non-zero
            // native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void networkConnectionChanged(NetworkConnection networkConnection, NetworkConnectionType networkConnectionType)
        {
            native_networkConnectionChanged(this.nativeRef, networkConnection, networkConnectionType);
        }
        private native void native_networkConnectionChanged(long _nativeRef, NetworkConnection networkConnection, NetworkConnectionType networkConnectionType);
    }

    public abstract void networkConnectionChanged(NetworkConnection networkConnection, NetworkConnectionType networkConnectionType);
}
