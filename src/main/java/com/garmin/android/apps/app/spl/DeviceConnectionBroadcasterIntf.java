package com.garmin.android.apps.app.spl;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract interface whose only shown implementation is CppProxy, which forwards each call to a
 * native object held by handle.
 */
@Keep
public abstract class DeviceConnectionBroadcasterIntf {
    /**
     * Get the single instance of the DeviceConnectionBroadcaster.
     *
     * @return The DeviceConnectionBroadcaster.
     */
    public static DeviceConnectionBroadcasterIntf getSingleton() {
        return DeviceConnectionBroadcasterIntf.CppProxy.getSingleton();
    }

    /**
     * Register to receive notifications about device connection status changes.
     *
     * @param observer The observer to be updated on device connection status changes.
     */
    public abstract void registerObserver(DeviceConnectionObserverIntf observer);

    /**
     * Unregister from receiving device connection status change notifications.
     *
     * @param observer The observer to be removed
     */
    public abstract void unregisterObserver(DeviceConnectionObserverIntf observer);

    /**
     * Determine if the Android device is connected to a Garmin device.
     *
     * @return True if the device is Garmin connected.
     */
    public abstract boolean isDeviceConnected();

    @Keep
    private static final class CppProxy extends DeviceConnectionBroadcasterIntf
    {
        /**
         * Native handle passed to every native call; fixed for the life of the proxy and never
         * zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would leave every forwarded call pointing at nothing, so construction
            // fails at once.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes release happen at most once, even if an explicit destroy races the
            // finalizer.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the native object when the proxy is collected if it was not destroyed
            // explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Implemented natively; the instance, and its native handle, come from native code.
         */
        public static native DeviceConnectionBroadcasterIntf getSingleton();

        @Override
        public void registerObserver(DeviceConnectionObserverIntf observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, DeviceConnectionObserverIntf observer);

        @Override
        public void unregisterObserver(DeviceConnectionObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, DeviceConnectionObserverIntf observer);

        @Override
        public boolean isDeviceConnected()
        {
            return native_isDeviceConnected(this.nativeRef);
        }
        private native boolean native_isDeviceConnected(long _nativeRef);
    }
}
