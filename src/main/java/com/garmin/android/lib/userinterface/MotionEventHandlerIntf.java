/*
 * Receives device rotation as four floats plus a DeviceOrientation through RotationChanged.
 * create() obtains a native-backed instance through the static native CppProxy.create. The proxy
 * forwards each update to native code with its stored reference. It frees the native object at
 * most once, on an explicit _djinni_private_destroy call or on finalization.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native handler of the device rotation, fed from the rotation sensor.
 */
@Keep
public abstract class MotionEventHandlerIntf {
    public abstract void RotationChanged(float x, float y, float z, float w, DeviceOrientation orientation);

    public static MotionEventHandlerIntf create() {
        return CppProxy.create();
    }

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends MotionEventHandlerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns false only to the first caller, so concurrent calls, or a destroy
            // followed by finalize, still free the native object once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void RotationChanged(float x, float y, float z, float w, DeviceOrientation orientation) {
            // Passes the arguments through unchanged; the Java side does no range checking or
            // normalizing.
            native_RotationChanged(this.nativeRef, x, y, z, w, orientation);
        }

        private native void native_RotationChanged(long _nativeRef, float x, float y, float z, float w, DeviceOrientation orientation);

        public static native MotionEventHandlerIntf create();
    }
}
