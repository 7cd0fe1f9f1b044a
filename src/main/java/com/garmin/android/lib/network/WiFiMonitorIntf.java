/*
 * Abstract Wi-Fi change watcher whose one shown implementation is a Java proxy over a native
 * object. getSingleton goes straight to native code, which returns the proxy it holds. Register
 * and unregister calls on that proxy pass the observer to native code together with the native
 * handle. The handle is freed at most once, either by an explicit _djinni_private_destroy or when
 * the proxy is finalized.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Watches the Wi-Fi the app is bound to and tells its observers when it changes.
 */
@Keep
public abstract class WiFiMonitorIntf
{
    public abstract void registerObserver(WiFiObserverIntf aObserver);

    public abstract void unregisterObserver(WiFiObserverIntf aObserver);

    /**
     * Returns the monitor held by the native side, which comes from
     * WiFiUtilities.initWiFiPlatformUtils.
     */
    public static WiFiMonitorIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    /**
     * Java face of a native monitor; nativeRef is its handle, released once.
     */
    @Keep
    private static final class CppProxy extends WiFiMonitorIntf
    {
        /**
         * Native handle; it is nonzero and fixed for the life of the proxy.
         */
        private final long nativeRef;
        /**
         * Set once the handle is freed, so a finalize after an explicit destroy does not free it a
         * second time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle points at no native object, so construction fails at once rather than
            // on the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the check and the mark one atomic step, so of any concurrent callers
            // only the first reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserver(WiFiObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserver(WiFiObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, WiFiObserverIntf observer);
        private native void native_unregisterObserver(long _nativeRef, WiFiObserverIntf observer);
        /**
         * Implemented natively; the static getSingleton of the outer class delegates here.
         */
        public static native WiFiMonitorIntf getSingleton();
    }
}
