package com.garmin.android.lib.camera;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CameraDiscoveryServiceIntf {
    public abstract void serviceDiscovered(String str);

    public abstract boolean isServiceDiscovered(String str);

    public abstract void discoveryError(CameraDiscoveryError cameraDiscoveryError);

    public abstract ArrayList<String> getServicesDiscovered();

    public abstract void setDelegate(CameraDiscoveryDelegateIntf cameraDiscoveryDelegateIntf);

    public abstract void clearDelegate();

    public abstract void start(String str);

    public abstract void stop();

    /**
     * Returns the native-owned instance; every call goes through the JNI bridge rather than a Java
     * implementation.
     */
    public static CameraDiscoveryServiceIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends CameraDiscoveryServiceIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native CameraDiscoveryServiceIntf getSingleton();

        private native void nativeDestroy(long j);

        private native void native_clearDelegate(long j);

        private native void native_discoveryError(long j, CameraDiscoveryError cameraDiscoveryError);

        private native ArrayList<String> native_getServicesDiscovered(long j);

        private native boolean native_isServiceDiscovered(long j, String str);

        private native void native_serviceDiscovered(long j, String str);

        private native void native_setDelegate(long j, CameraDiscoveryDelegateIntf cameraDiscoveryDelegateIntf);

        private native void native_start(long j, String str);

        private native void native_stop(long j);

        /**
         * A zero handle would point at no native object, so construction fails instead of leaving
         * a proxy whose calls could never succeed.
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
         * getAndSet makes release happen at most once, even if an explicit call races with
         * finalize.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases the native object when the proxy is collected, if nothing released it earlier.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
