/*
 * Provides a static geometry helper backed by native code. path takes a Shape, a Rect and a
 * closePath flag and returns the list of points native code computes for that shape within the
 * rectangle. CppProxy carries the native static method along with the usual once-only release
 * logic.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Geometry helpers for shapes.
 */
@Keep
public abstract class ShapeUtils {
    /**
     * A pure pass-through: the arguments go to native code unchanged, and the returned list is
     * whatever native code builds.
     */
    public static ArrayList<Point> path(Shape shape, Rect rect, boolean closePath) {
        return CppProxy.path(shape, rect, closePath);
    }

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends ShapeUtils {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet lets only the first caller reach nativeDestroy; any repeat call, including the
         * one from finalize, does nothing.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native ArrayList<Point> path(Shape shape, Rect rect, boolean closePath);
    }
}
