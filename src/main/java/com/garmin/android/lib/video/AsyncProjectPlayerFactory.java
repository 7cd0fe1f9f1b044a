/*
 * Provides two static constructors for native async project players: a plain one, and a spherical
 * one that takes touch and motion event handlers. Both forward straight to native static methods
 * on a private proxy, which also carries a native reference released at most once.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.MotionEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class AsyncProjectPlayerFactory {
    public static AsyncProjectPlayerIntf createAsyncProjectPlayer()
    {
        return CppProxy.createAsyncProjectPlayer();
    }

    public static AsyncProjectPlayerIntf createSphericalAsyncProjectPlayer(
            TouchEventHandlerIntf touchEventHandler,
            MotionEventHandlerIntf motionEventHandler)
    {
        // No null check is made here, so the handlers reach native code exactly as given.
        return CppProxy.createSphericalAsyncProjectPlayer(touchEventHandler, motionEventHandler);
    }

    @Keep
    private static final class CppProxy extends AsyncProjectPlayerFactory
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public static native AsyncProjectPlayerIntf createAsyncProjectPlayer();
        public static native AsyncProjectPlayerIntf createSphericalAsyncProjectPlayer(
                TouchEventHandlerIntf touchEventHandler,
                MotionEventHandlerIntf motionEventHandler);
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The atomic getAndSet means only the first caller reaches nativeDestroy, whether that
            // call is explicit or comes from finalize.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
