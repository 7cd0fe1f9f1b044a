/*
 * Defines an abstract observer whose OrientationChanged callback takes a DeviceOrientation and
 * returns a boolean, plus a private proxy subclass that forwards each call to a native method
 * through a long handle. The proxy's native resource is released through a guarded destroy method,
 * run either explicitly or from finalize.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class OrientationEventHandlerObserverIntf
{

    public abstract boolean OrientationChanged(DeviceOrientation orientationState);

    @Keep
    private static final class CppProxy extends OrientationEventHandlerObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so the forwarding call and nativeDestroy only
            // ever receive a non-zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public boolean OrientationChanged(DeviceOrientation orientationState)
        {
            return native_OrientationChanged(this.nativeRef, orientationState);
        }

        private native boolean native_OrientationChanged(long _nativeRef, DeviceOrientation orientationState);

        public void _djinni_private_destroy()
        {
            // getAndSet reads and marks the flag in one atomic step, so if an explicit call and
            // finalize both run, only the first sees false and calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
