/*
 * Gives access to a native device Bluetooth connection broadcaster: getSingleton returns the
 * instance, observers register and unregister to get status-change callbacks, and
 * isDeviceConnected reports the current state. Each method of the nested CppProxy passes the
 * stored native handle to a native method, and the handle is freed through nativeDestroy at most
 * once.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DeviceBluetoothConnectionBroadcasterIntf
{
    public abstract void registerObserver(final DeviceBluetoothConnectionObserverIntf observer);
    
    public abstract void unregisterObserver(final DeviceBluetoothConnectionObserverIntf observer);
    
    public abstract boolean isDeviceConnected();
    
    /**
     * Forwards to the native CppProxy.getSingleton; this Java class caches nothing, so each call
     * returns what that native method yields.
     */
    public static DeviceBluetoothConnectionBroadcasterIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    
    @Keep
    private static final class CppProxy extends DeviceBluetoothConnectionBroadcasterIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed;
        
        private CppProxy(final long nativeRef) {
            this.destroyed = new AtomicBoolean(false);
            // A zero handle is refused with RuntimeException.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }
        
        @Override
        public void registerObserver(final DeviceBluetoothConnectionObserverIntf deviceBluetoothConnectionObserverIntf) {
            this.native_registerObserver(this.nativeRef, deviceBluetoothConnectionObserverIntf);
        }
        
        @Override
        public void unregisterObserver(final DeviceBluetoothConnectionObserverIntf deviceBluetoothConnectionObserverIntf) {
            this.native_unregisterObserver(this.nativeRef, deviceBluetoothConnectionObserverIntf);
        }
        
        @Override
        public boolean isDeviceConnected() {
            // The result comes straight from the native call with no Java-side caching.
            return this.native_isDeviceConnected(this.nativeRef);
        }
        
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }
        
        public void _djinni_private_destroy() {
            // Atomic test-and-set, so a direct call and finalize free the handle once.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }
        
        public static native DeviceBluetoothConnectionBroadcasterIntf getSingleton();
        
        private native void nativeDestroy(final long nativeRef);
        
        private native void native_registerObserver(final long nativeRef, final DeviceBluetoothConnectionObserverIntf observer);
        
        private native void native_unregisterObserver(final long nativeRef, final DeviceBluetoothConnectionObserverIntf observer);
        
        private native boolean native_isDeviceConnected(final long nativeRef);
    }
}
