/*
 * Passes the visible part of a scrolled view to native code. create obtains a native handler
 * wrapped in a CppProxy, and VisibleRectangleChanged forwards each new Rect through that handler's
 * pointer. The handler is released at most once, by _djinni_private_destroy or by finalization,
 * and the destroyed flag is shared by both paths.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native handler of the scroll events of a player view.
 */
@Keep
public abstract class ScrollEventHandlerIntf {
    public abstract void VisibleRectangleChanged(Rect visibleRect);

    /**
     * Returns a handler produced by native code; callers never construct CppProxy directly.
     */
    public static ScrollEventHandlerIntf create() {
        return CppProxy.create();
    }

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends ScrollEventHandlerIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet makes the release happen only on the first call; every later call, including
         * the one from finalize, does nothing.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native ScrollEventHandlerIntf create();

        @Override
        public void VisibleRectangleChanged(Rect visibleRect) {
            // This check runs only when Java assertions are enabled. Without them nothing here
            // blocks a call after _djinni_private_destroy, so callers must stop using the handler
            // first.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_VisibleRectangleChanged(this.nativeRef, visibleRect);
        }

        private native void native_VisibleRectangleChanged(long _nativeRef, Rect visibleRect);
    }
}
