/*
 * Java side of a native discovery service. The abstract methods are implemented by CppProxy, which
 * passes its native handle with each call to a matching native method. getSingleton returns the
 * instance made by native code. CameraDiscoveryManager hands over its delegate through
 * setDelegate, reports errors through discoveryError and detaches with clearDelegate. @Keep stops
 * shrinking tools from removing or renaming the class that native code looks up.
 */
package com.garmin.android.lib.camera;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CameraDiscoveryServiceIntf {
    public abstract void serviceDiscovered(String serviceUuid);

    public abstract boolean isServiceDiscovered(String serviceUuid);

    public abstract void discoveryError(CameraDiscoveryError errorCode);

    public abstract ArrayList<String> getServicesDiscovered();

    public abstract void setDelegate(CameraDiscoveryDelegateIntf delegate);

    public abstract void clearDelegate();

    public abstract void start(String discoveryType);

    public abstract void stop();

    /**
     * The instance comes from native code; CppProxy's constructor is private, so Java code cannot
     * create another.
     */
    public static CameraDiscoveryServiceIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends CameraDiscoveryServiceIntf {
        /**
         * getAndSet is atomic, so nativeDestroy runs at most once even when explicit destruction
         * and finalize both call it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native object, passed with every native call.
         */
        private final long nativeRef;

        public static native CameraDiscoveryServiceIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native void native_discoveryError(long nativeRef, CameraDiscoveryError errorCode);

        private native ArrayList<String> native_getServicesDiscovered(long nativeRef);

        private native boolean native_isServiceDiscovered(long nativeRef, String serviceUuid);

        private native void native_serviceDiscovered(long nativeRef, String serviceUuid);

        private native void native_setDelegate(long nativeRef, CameraDiscoveryDelegateIntf delegate);

        private native void native_start(long nativeRef, String discoveryType);

        private native void native_stop(long nativeRef);

        /**
         * A zero handle is rejected, so every proxy holds a non-zero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void serviceDiscovered(String serviceUuid) {
            native_serviceDiscovered(this.nativeRef, serviceUuid);
        }

        public boolean isServiceDiscovered(String serviceUuid) {
            return native_isServiceDiscovered(this.nativeRef, serviceUuid);
        }

        public void discoveryError(CameraDiscoveryError errorCode) {
            native_discoveryError(this.nativeRef, errorCode);
        }

        public ArrayList<String> getServicesDiscovered() {
            return native_getServicesDiscovered(this.nativeRef);
        }

        public void setDelegate(CameraDiscoveryDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }

        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        public void start(String discoveryType) {
            native_start(this.nativeRef, discoveryType);
        }

        public void stop() {
            native_stop(this.nativeRef);
        }

        /**
         * The first caller flips the flag and frees the native object; any later call does
         * nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native object during garbage collection if it was not destroyed already.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
