/*
 * Creates stream players through native code. createStreamPlayer hands the touch handler, scroll
 * handler and player type unchanged to a static native method on the nested proxy and returns
 * whatever player it yields. The proxy follows the same once-only handle release pattern as the
 * other native-backed classes.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ScrollEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;
import com.garmin.android.lib.video.StreamPlayerIntf;
import com.garmin.android.lib.video.StreamPlayerType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entities to instantiate a StreamPlayer of a particular type on the platform.
 */
@Keep
public abstract class StreamPlayerFactory {
    /**
     * Creates a new instance of StreamPlayer.
     */
    public static StreamPlayerIntf createStreamPlayer(
            TouchEventHandlerIntf touchEventHandler,
            ScrollEventHandlerIntf scrollEventHandler,
            StreamPlayerType streamPlayerType) {
        // No argument is checked on the Java side before the native call.
        return CppProxy.createStreamPlayer(touchEventHandler, scrollEventHandler, streamPlayerType);
    }

    @Keep
    private static final class CppProxy extends StreamPlayerFactory
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet guarantees a single release even if destroy is called directly and then
            // again from finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            // Finalization releases the handle for a proxy that was never destroyed explicitly,
            // then defers to Object.finalize.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native StreamPlayerIntf createStreamPlayer(
                TouchEventHandlerIntf touchEventHandler,
                ScrollEventHandlerIntf scrollEventHandler,
                StreamPlayerType streamPlayerType);
    }
}
